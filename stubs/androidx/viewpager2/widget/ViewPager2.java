// Stand-in for androidx.viewpager2.widget.ViewPager2 (AndroidX ViewPager2): shows the page of the
// current item, created and bound through its RecyclerView adapter (for a FragmentStateAdapter the
// page's fragment is added to the adapter's FragmentManager with its view in the page). Pages by a
// horizontal swipe or setCurrentItem and tells its page-change callbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPager2 extends FrameLayout {
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;
    public static final int SCROLL_STATE_IDLE = 0;

    private RecyclerView.Adapter adapter;
    private int current;
    private int offscreenLimit = 0;
    private boolean userInputEnabled = true;
    private final Map<Integer, RecyclerView.ViewHolder> pages = new HashMap<>();
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            rebuild();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuild();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuild();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            rebuild();
        }
    };
    private final int touchSlop;
    private float downX, downY;
    private boolean dragging;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(RecyclerView.Adapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(observer);
            clearPages();
            adapter.onDetachedFromRecyclerView(null);
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            adapter.onAttachedToRecyclerView(null);
            populate();
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        if (changed) {
            for (OnPageChangeCallback c : new ArrayList<>(callbacks)) {
                c.onPageSelected(item);
                c.onPageScrolled(item, 0f, 0);
                c.onPageScrollStateChanged(SCROLL_STATE_IDLE);
            }
        }
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(0, limit);
        populate();
    }

    public int getOffscreenPageLimit() {
        return offscreenLimit;
    }

    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return userInputEnabled;
    }

    public void setOrientation(int orientation) {
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.remove(callback);
    }

    private void rebuild() {
        clearPages();
        if (adapter != null && current >= adapter.getItemCount()) {
            current = Math.max(0, adapter.getItemCount() - 1);
        }
        populate();
    }

    private void clearPages() {
        for (RecyclerView.ViewHolder holder : pages.values()) {
            removeView(holder.itemView);
            if (adapter != null) {
                adapter.onViewDetachedFromWindow(holder);
                adapter.onViewRecycled(holder);
            }
        }
        pages.clear();
    }

    /** Keeps the pages within the offscreen limit, showing only the current one. */
    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (Integer pos : new ArrayList<>(pages.keySet())) {
            if (pos >= count || Math.abs(pos - current) > offscreenLimit) {
                RecyclerView.ViewHolder holder = pages.remove(pos);
                removeView(holder.itemView);
                adapter.onViewDetachedFromWindow(holder);
                adapter.onViewRecycled(holder);
            }
        }
        for (int pos = Math.max(0, current - offscreenLimit); pos <= Math.min(count - 1, current + offscreenLimit); pos++) {
            if (!pages.containsKey(pos)) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(this, adapter.getItemViewType(pos));
                pages.put(pos, holder);
                addView(holder.itemView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                adapter.bindViewHolder(holder, pos);
                adapter.onViewAttachedToWindow(holder);
            }
        }
        for (Map.Entry<Integer, RecyclerView.ViewHolder> e : pages.entrySet()) {
            e.getValue().itemView.setVisibility(e.getKey() == current ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!userInputEnabled) {
            return false;
        }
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
        if (!userInputEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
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
