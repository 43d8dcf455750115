// Stand-in for androidx.viewpager2.widget.ViewPager2 (AndroidX ViewPager2): shows the page of the
// current item, created and bound through its RecyclerView adapter when first shown (for a
// FragmentStateAdapter the page's fragment is then added to the adapter's FragmentManager with its
// view in the page) and kept while the data stays the same. Pages by a horizontal swipe or
// setCurrentItem.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class ViewPager2 extends FrameLayout {
    private RecyclerView.Adapter adapter;
    private int current;
    private final Map<Integer, RecyclerView.ViewHolder> pages = new HashMap<>();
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
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            show();
        }
    }

    public int getCurrentItem() {
        return current;
    }

    /**
     * smoothScroll is ignored and the page switches at once; ViewPager2 animates the scroll when
     * it is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        current = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        show();
    }

    private void rebuild() {
        clearPages();
        if (adapter != null && current >= adapter.getItemCount()) {
            current = Math.max(0, adapter.getItemCount() - 1);
        }
        show();
    }

    private void clearPages() {
        for (RecyclerView.ViewHolder holder : pages.values()) {
            removeView(holder.itemView);
            adapter.onViewRecycled(holder);
        }
        pages.clear();
    }

    /** Creates the current page when it is first shown; only the current page is visible. */
    private void show() {
        if (adapter == null || current >= adapter.getItemCount()) {
            return;
        }
        // Only the current page is ever created; ViewPager2 also lays out neighbouring pages as
        // they scroll into view.
        if (!pages.containsKey(current)) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(this, adapter.getItemViewType(current));
            pages.put(current, holder);
            addView(holder.itemView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.bindViewHolder(holder, current);
        }
        for (Map.Entry<Integer, RecyclerView.ViewHolder> e : pages.entrySet()) {
            e.getValue().itemView.setVisibility(e.getKey() == current ? View.VISIBLE : View.GONE);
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
                // The page changes only on release after a move of over a quarter of the width,
                // with nothing following the finger, unlike ViewPager2, which scrolls with the
                // drag and also pages on a fling.
                if (Math.abs(dx) > getWidth() / 4f) {
                    setCurrentItem(current + (dx < 0 ? 1 : -1), true);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
