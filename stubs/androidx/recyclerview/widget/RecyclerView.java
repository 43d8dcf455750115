// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView). In its plainest
// form: it creates and binds one row per adapter position (reusing holders of the same view type
// when the data changes), keeps all rows as its children, lets its LayoutManager measure and place
// them, scrolls by drag or scrollBy/scrollToPosition and tells its scroll listeners.
package androidx.recyclerview.widget;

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

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    static final int INVALID_TYPE = -1;

    // ---------------------------------------------------------------- nested types

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView.AdapterDataObserver> observers = new ArrayList<>();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            // A duplicate is silently ignored; the real adapter throws IllegalStateException when
            // an observer is registered twice.
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }

        public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            // An observer that is not registered is ignored; the real adapter throws
            // IllegalStateException.
            observers.remove(observer);
        }

        private List<RecyclerView.AdapterDataObserver> observers() {
            return new ArrayList<>(observers);
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView.AdapterDataObserver o : observers()) {
                o.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (RecyclerView.AdapterDataObserver o : observers()) {
                o.onItemRangeChanged(positionStart, itemCount);
            }
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (RecyclerView.AdapterDataObserver o : observers()) {
                o.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (RecyclerView.AdapterDataObserver o : observers()) {
                o.onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (RecyclerView.AdapterDataObserver o : observers()) {
                o.onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created.");
            }
            holder.viewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            onBindViewHolder(holder, position);
        }

        public void onViewRecycled(VH holder) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int viewType = INVALID_TYPE;
        RecyclerView owner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return owner == null ? NO_POSITION : position;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    /** The layout params of a list row, holding the row's ViewHolder. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public ViewHolder holder;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((ViewGroup.MarginLayoutParams) source);
        }
    }

    /** Hands a layout manager the bound row view of a position. */
    public static class Recycler {
        private final RecyclerView recyclerView;

        public Recycler(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public View getViewForPosition(int position) {
            // An out-of-range position gives a NullPointerException here, while the real Recycler
            // throws IndexOutOfBoundsException.
            return recyclerView.findViewHolderForAdapterPosition(position).itemView;
        }
    }

    /** The item count of the layout pass. */
    public static class State {
        int itemCount;

        public State(int itemCount) {
            this.itemCount = itemCount;
        }

        public int getItemCount() {
            return itemCount;
        }
    }

    /**
     * There is no onScrollStateChanged, which the real listener has, so scroll-state changes are
     * never reported.
     */
    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);
    }

    /**
     * The layout manager: measures the rows and places them at their content positions (the
     * RecyclerView scrolls over that content).
     */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        protected int contentWidth;
        protected int contentHeight;

        public abstract LayoutParams generateDefaultLayoutParams();

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        /** Places every row. */
        public void onLayoutChildren(Recycler recycler, State state) {
        }

        /** Measures the rows; returns the content size through contentWidth/contentHeight. */
        public abstract void measureRows(int widthSpec, int heightSpec);

        public LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
            }
            return new LayoutParams(lp);
        }

        public int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return recyclerView == null ? null : recyclerView.getChildAt(index);
        }

        View findViewByPosition(int position) {
            ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        }

        public int getWidth() {
            return recyclerView == null ? 0 : recyclerView.getWidth();
        }

        public int getHeight() {
            return recyclerView == null ? 0 : recyclerView.getHeight();
        }

        public int getPaddingLeft() {
            return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
        }

        public int getPaddingTop() {
            return recyclerView == null ? 0 : recyclerView.getPaddingTop();
        }

        public int getPaddingRight() {
            return recyclerView == null ? 0 : recyclerView.getPaddingRight();
        }

        public int getPaddingBottom() {
            return recyclerView == null ? 0 : recyclerView.getPaddingBottom();
        }

        public void requestLayout() {
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }

        public void scrollToPosition(int position) {
            if (recyclerView == null) {
                return;
            }
            View view = findViewByPosition(position);
            if (view == null) {
                return;
            }
            if (canScrollVertically()) {
                recyclerView.scrollTo(0, 0);
                recyclerView.scrollBy(0, view.getTop() - recyclerView.getPaddingTop());
            } else if (canScrollHorizontally()) {
                recyclerView.scrollTo(0, 0);
                recyclerView.scrollBy(view.getLeft() - recyclerView.getPaddingLeft(), 0);
            }
        }

        /** Child measure spec in the style of RecyclerView.LayoutManager.getChildMeasureSpec. */
        static int getChildMeasureSpec(int parentSize, int parentMode, int padding, int childDimension, boolean canScroll) {
            int size = Math.max(0, parentSize - padding);
            int resultSize = 0;
            int resultMode = MeasureSpec.UNSPECIFIED;
            if (canScroll) {
                if (childDimension >= 0) {
                    resultSize = childDimension;
                    resultMode = MeasureSpec.EXACTLY;
                } else if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT
                        && (parentMode == MeasureSpec.AT_MOST || parentMode == MeasureSpec.EXACTLY)) {
                    resultSize = size;
                    resultMode = parentMode;
                }
            } else {
                if (childDimension >= 0) {
                    resultSize = childDimension;
                    resultMode = MeasureSpec.EXACTLY;
                } else if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
                    resultSize = size;
                    resultMode = parentMode;
                } else if (childDimension == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    resultSize = size;
                    resultMode = parentMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST;
                }
            }
            return MeasureSpec.makeMeasureSpec(resultSize, resultMode);
        }

        /** Measures child within a cell of the given spec sizes, scrolling along vertical or not. */
        protected void measureChild(View child, int widthSpec, int heightSpec, boolean vertical) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int hm = lp.leftMargin + lp.rightMargin;
            int vm = lp.topMargin + lp.bottomMargin;
            int ws = getChildMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.getMode(widthSpec), hm, lp.width, !vertical);
            int hs = getChildMeasureSpec(MeasureSpec.getSize(heightSpec), MeasureSpec.getMode(heightSpec), vm, lp.height, vertical);
            child.measure(ws, hs);
        }

        protected static int outerWidth(View child) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }

        protected static int outerHeight(View child) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }

        protected static void place(View child, int left, int top) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int l = left + lp.leftMargin;
            int t = top + lp.topMargin;
            child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
        }
    }

    // ---------------------------------------------------------------- the view

    Adapter adapter;
    private LayoutManager layout;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final Map<Integer, List<ViewHolder>> pool = new HashMap<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener activeTouchListener;
    private final Recycler recycler = new Recycler(this);
    private boolean dirty;
    private boolean syncing;
    private float lastX, lastY, downX, downY;
    private boolean dragging;
    private final int touchSlop;
    /**
     * Each change is applied to the rows at once. The real view queues it for the next layout pass
     * and animates it with its ItemAnimator.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (deferred()) {
                return;
            }
            for (ViewHolder holder : holders) {
                holder.position = NO_POSITION;
            }
            dirty = true;
            sync(true);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (deferred()) {
                return;
            }
            for (int i = positionStart; i < positionStart + itemCount && i < holders.size(); i++) {
                holders.get(i).position = NO_POSITION;
            }
            dirty = true;
            sync(false);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (deferred()) {
                return;
            }
            if (positionStart > holders.size()) {
                onChanged();
                return;
            }
            for (int i = 0; i < itemCount; i++) {
                holders.add(positionStart, null);
            }
            dirty = true;
            sync(false);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (deferred()) {
                return;
            }
            for (int i = 0; i < itemCount && positionStart < holders.size(); i++) {
                ViewHolder removed = holders.remove(positionStart);
                if (removed != null) {
                    recycle(removed);
                }
            }
            dirty = true;
            sync(false);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (deferred()) {
                return;
            }
            if (fromPosition < holders.size() && toPosition < holders.size()) {
                ViewHolder moved = holders.remove(fromPosition);
                holders.add(toPosition, moved);
            }
            dirty = true;
            sync(false);
        }
    };

    /** A change that arrives while rows are being bound is applied by the running pass. */
    private boolean deferred() {
        // The real view throws IllegalStateException for a notify call made while it computes a
        // layout, which is where binding happens; here the change restarts the running pass
        // instead.
        if (syncing) {
            dirty = true;
            return true;
        }
        return false;
    }

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        for (ViewHolder holder : holders) {
            if (holder != null) {
                holder.owner = null;
            }
        }
        holders.clear();
        pool.clear();
        removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        scrollTo(0, 0);
        dirty = true;
        sync(true);
    }

    public Adapter getAdapter() {
        return (Adapter) adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (layout != null) {
            layout.recyclerView = null;
        }
        layout = layoutManager;
        if (layoutManager != null) {
            // A manager still attached to another RecyclerView is taken over silently; the real
            // view throws IllegalArgumentException.
            layoutManager.recyclerView = this;
        }
        dirty = true;
        sync(false);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    void removeOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.remove(listener);
        if (activeTouchListener == listener) {
            activeTouchListener = null;
        }
    }

    // ---------------------------------------------------------------- rows

    /** Brings the rows in line with the adapter: creates, reuses and binds holders as needed. */
    private void sync(boolean all) {
        if (!dirty || adapter == null || layout == null) {
            return;
        }
        if (syncing) {
            return;
        }
        syncing = true;
        try {
            while (dirty) {
                dirty = false;
                Adapter a = (Adapter) adapter;
                int count = a.getItemCount();
                if (all || holders.size() != count) {
                    for (ViewHolder holder : holders) {
                        if (holder != null) {
                            recycle(holder);
                        }
                    }
                    holders.clear();
                    for (int i = 0; i < count; i++) {
                        holders.add(null);
                    }
                    all = false;
                }
                // Every position is created and bound up front. The real view creates and binds
                // only the rows on screen plus a small cache.
                for (int i = 0; i < count; i++) {
                    ViewHolder holder = holders.get(i);
                    int type = a.getItemViewType(i);
                    if (holder != null && holder.viewType != type) {
                        recycle(holder);
                        holder = null;
                    }
                    if (holder == null) {
                        holder = obtain(a, type);
                        holders.set(i, holder);
                        holder.position = NO_POSITION;
                    }
                    if (holder.position != i) {
                        holder.owner = this;
                        a.bindViewHolder(holder, i);
                    }
                }
                if (dirty) {
                    // The adapter changed again while binding: start over from its new state.
                    all = true;
                    continue;
                }
                removeAllViewsInLayout();
                for (int i = 0; i < holders.size(); i++) {
                    ViewHolder holder = holders.get(i);
                    View v = holder.itemView;
                    ViewGroup.LayoutParams lp = v.getLayoutParams();
                    LayoutParams params;
                    if (lp instanceof LayoutParams) {
                        params = (LayoutParams) lp;
                    } else if (lp == null) {
                        params = layout.generateDefaultLayoutParams();
                    } else {
                        params = layout.generateLayoutParams(lp);
                    }
                    params.holder = holder;
                    holder.owner = this;
                    addViewInLayout(v, i, params, true);
                }
            }
        } finally {
            syncing = false;
        }
        requestLayout();
        invalidate();
    }

    private ViewHolder obtain(Adapter a, int type) {
        List<ViewHolder> list = pool.get(type);
        if (list != null && !list.isEmpty()) {
            return list.remove(list.size() - 1);
        }
        return a.createViewHolder(this, type);
    }

    private void recycle(ViewHolder holder) {
        if (holder.itemView.getParent() == this) {
            removeViewInLayout(holder.itemView);
        }
        holder.owner = null;
        holder.position = NO_POSITION;
        if (adapter instanceof Adapter) {
            ((Adapter) adapter).onViewRecycled(holder);
        }
        List<ViewHolder> list = pool.get(holder.viewType);
        if (list == null) {
            list = new ArrayList<>();
            pool.put(holder.viewType, list);
        }
        // The pool grows without limit; the real RecycledViewPool keeps five holders per view type
        // by default.
        list.add(holder);
    }

    ViewHolder getChildViewHolder(View child) {
        // There is no check that child belongs to this view; the real method throws
        // IllegalArgumentException for a view with another parent.
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).holder : null;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        sync(false);
        // Every in-range position has a holder here, since all rows are kept. The real view
        // returns null for rows that are not laid out.
        if (position < 0 || position >= holders.size()) {
            return null;
        }
        return holders.get(position);
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return layout != null ? layout.generateDefaultLayoutParams()
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ViewGroup.MarginLayoutParams ? new LayoutParams((ViewGroup.MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        sync(false);
        if (layout == null) {
            setMeasuredDimension(chooseSize(widthSpec, getPaddingLeft() + getPaddingRight()),
                    chooseSize(heightSpec, getPaddingTop() + getPaddingBottom()));
            return;
        }
        layout.measureRows(widthSpec, heightSpec);
        setMeasuredDimension(chooseSize(widthSpec, layout.contentWidth), chooseSize(heightSpec, layout.contentHeight));
    }

    private static int chooseSize(int spec, int desired) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        }
        if (mode == MeasureSpec.AT_MOST) {
            return Math.min(size, desired);
        }
        return desired;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null) {
            return;
        }
        if (layout.contentWidth == 0 && layout.contentHeight == 0 && getChildCount() > 0) {
            layout.measureRows(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        }
        layout.onLayoutChildren(recycler, new State(holders.size()));
        clampScroll();
    }

    private void clampScroll() {
        int maxX = Math.max(0, computeHorizontalScrollRange() - computeHorizontalScrollExtent());
        int maxY = Math.max(0, computeVerticalScrollRange() - computeVerticalScrollExtent());
        int x = Math.max(0, Math.min(getScrollX(), maxX));
        int y = Math.max(0, Math.min(getScrollY(), maxY));
        if (x != getScrollX() || y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    // ---------------------------------------------------------------- scrolling

    @Override
    public void scrollBy(int x, int y) {
        if (layout == null) {
            return;
        }
        int dx = layout.canScrollHorizontally() ? x : 0;
        int dy = layout.canScrollVertically() ? y : 0;
        int maxX = Math.max(0, computeHorizontalScrollRange() - computeHorizontalScrollExtent());
        int maxY = Math.max(0, computeVerticalScrollRange() - computeVerticalScrollExtent());
        int nx = Math.max(0, Math.min(getScrollX() + dx, maxX));
        int ny = Math.max(0, Math.min(getScrollY() + dy, maxY));
        dx = nx - getScrollX();
        dy = ny - getScrollY();
        if (dx == 0 && dy == 0) {
            return;
        }
        // This scrolls the view itself, so getScrollX and getScrollY change. The real RecyclerView
        // offsets its children, and its getScrollY stays 0.
        super.scrollTo(nx, ny);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // The real RecyclerView does not scroll to an absolute position here; it only logs a
        // warning.
        scrollBy(x - getScrollX(), y - getScrollY());
    }

    public void scrollToPosition(int position) {
        if (layout != null) {
            layout.scrollToPosition(position);
        }
    }

    @Override
    public int computeVerticalScrollRange() {
        // This is returned even when the layout manager cannot scroll vertically; the real view
        // returns 0 then (likewise for the horizontal range).
        return layout == null ? 0 : Math.max(layout.contentHeight, getHeight());
    }

    @Override
    public int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    public int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return layout == null ? 0 : Math.max(layout.contentWidth, getWidth());
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            activeTouchListener = null;
        }
        for (OnItemTouchListener listener : new ArrayList<>(touchListeners)) {
            if (listener.onInterceptTouchEvent(this, e)) {
                activeTouchListener = listener;
                return true;
            }
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (layout != null) {
                    float dx = Math.abs(e.getX() - downX);
                    float dy = Math.abs(e.getY() - downY);
                    if ((layout.canScrollVertically() && dy > touchSlop && dy > dx) || (layout.canScrollHorizontally() && dx > touchSlop && dx > dy)) {
                        dragging = true;
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (activeTouchListener == null && e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            // Events that reach the list without an initial down still go to a touch listener
            // that wants them (a drag started from a row's handle).
            for (OnItemTouchListener listener : new ArrayList<>(touchListeners)) {
                if (listener.onInterceptTouchEvent(this, e)) {
                    activeTouchListener = listener;
                    break;
                }
            }
        }
        if (activeTouchListener != null) {
            activeTouchListener.onTouchEvent(this, e);
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activeTouchListener = null;
            }
            return true;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy((int) (lastX - e.getX()), (int) (lastY - e.getY()));
                lastX = e.getX();
                lastY = e.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // There is no fling on release; the real view flings with the finger's velocity.
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
