// Stand-in for androidx.viewpager.widget.ViewPager (AndroidX ViewPager): shows its adapter's
// pages side by side, one page wide each, with the current page in view; keeps the pages within
// the offscreen limit instantiated, pages by a horizontal swipe or setCurrentItem, and tells its
// page-change listeners. The public list R is mOnPageChangeListeners, which the app also fills
// itself.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /** mOnPageChangeListeners. */
    public List<OnPageChangeListener> R;
    private PagerAdapter adapter;
    private int current;
    private int offscreenLimit = 1;
    private final Map<Integer, Object> items = new HashMap<>();
    private float downX, downY;
    private boolean dragging;
    private final int touchSlop;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        PagerAdapter old = adapter;
        if (old != null) {
            for (Map.Entry<Integer, Object> e : items.entrySet()) {
                old.destroyItem(this, e.getKey(), e.getValue());
            }
            old.finishUpdate(this);
            items.clear();
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (R == null) {
            R = new ArrayList<>();
        }
        R.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        if (R != null) {
            R.remove(listener);
        }
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        populate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored here and the page jumps at once, unlike AndroidX, which animates the
     * scroll when it is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        requestLayout();
        if (changed && R != null) {
            for (OnPageChangeListener l : new ArrayList<>(R)) {
                l.onPageSelected(item);
            }
        }
        if (R != null) {
            for (OnPageChangeListener l : new ArrayList<>(R)) {
                l.onPageScrolled(item, 0f, 0);
                l.onPageScrollStateChanged(0);
            }
        }
    }

    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (Integer pos : new ArrayList<>(items.keySet())) {
            if (pos >= count || Math.abs(pos - current) > offscreenLimit) {
                adapter.destroyItem(this, pos, items.remove(pos));
            }
        }
        for (int pos = Math.max(0, current - offscreenLimit); pos <= Math.min(count - 1, current + offscreenLimit); pos++) {
            if (!items.containsKey(pos)) {
                items.put(pos, adapter.instantiateItem(this, pos));
            }
        }
        adapter.finishUpdate(this);
    }

    private int positionOf(View child) {
        for (Map.Entry<Integer, Object> e : items.entrySet()) {
            if (adapter.isViewFromObject(child, e.getValue())) {
                return e.getKey();
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int cw = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int ch = MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cw, ch);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int pos = positionOf(child);
            if (pos < 0) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Each page sits one full width from its neighbour, with the current page at the left
            // padding, whereas AndroidX scrolls the whole pager to the current page's offset.
            int left = getPaddingLeft() + (pos - current) * (width + getPaddingLeft() + getPaddingRight());
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                // Pages don't follow the finger here, and a page turns only when the release lies
                // more than a quarter of the width from the down point, whereas AndroidX scrolls
                // with the drag and also turns on fling velocity.
                if (Math.abs(dx) > getWidth() / 4f) {
                    setCurrentItem(current + (dx < 0 ? 1 : -1));
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
