// Stand-in for androidx.recyclerview.widget.ItemTouchHelper (AndroidX RecyclerView): drag to
// reorder. startDrag selects a row; while the finger moves over the list the selected row follows
// it, and each time it crosses another row that its callback allows, the callback's onMove is
// called with the two holders. On release the row settles and clearView is called. Swipes are
// started by startSwipe and end in onSwiped once the row has moved past half its width.
package androidx.recyclerview.widget;

import android.view.MotionEvent;
import android.view.View;

public class ItemTouchHelper implements RecyclerView.OnItemTouchListener {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int START = LEFT << 2;
    public static final int END = RIGHT << 2;
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;

    public abstract static class Callback {
        public static int makeFlag(int actionState, int directions) {
            return directions << (actionState * 8);
        }

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return makeFlag(ACTION_STATE_IDLE, swipeFlags | dragFlags)
                    | makeFlag(ACTION_STATE_SWIPE, swipeFlags)
                    | makeFlag(ACTION_STATE_DRAG, dragFlags);
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public boolean isLongPressDragEnabled() {
            return true;
        }

        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
            return true;
        }

        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setTranslationX(0);
            viewHolder.itemView.setTranslationY(0);
        }
    }

    public abstract static class SimpleCallback extends Callback {
        private final int dragDirs;
        private final int swipeDirs;

        public SimpleCallback(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
            this.swipeDirs = swipeDirs;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(dragDirs, swipeDirs);
        }
    }

    final Callback callback;
    RecyclerView recyclerView;
    RecyclerView.ViewHolder selected;
    int actionState = ACTION_STATE_IDLE;
    private float startX, startY;
    private boolean haveStart;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView rv) {
        if (recyclerView == rv) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.removeOnItemTouchListener(this);
        }
        recyclerView = rv;
        if (rv != null) {
            rv.addOnItemTouchListener(this);
        }
    }

    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        select(viewHolder, ACTION_STATE_DRAG);
    }

    public void startSwipe(RecyclerView.ViewHolder viewHolder) {
        select(viewHolder, ACTION_STATE_SWIPE);
    }

    private void select(RecyclerView.ViewHolder viewHolder, int state) {
        if (recyclerView == null || viewHolder == null || viewHolder.itemView.getParent() != recyclerView) {
            return;
        }
        int flags = callback.getMovementFlags(recyclerView, viewHolder);
        if ((flags >> (state * 8) & 0xff) == 0) {
            return;
        }
        selected = viewHolder;
        actionState = state;
        haveStart = false;
        callback.onSelectedChanged(viewHolder, state);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (selected == null) {
            return false;
        }
        if (!haveStart) {
            startX = e.getX();
            startY = e.getY();
            haveStart = true;
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            release();
            return false;
        }
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (selected == null) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - startX;
                float dy = e.getY() - startY;
                if (actionState == ACTION_STATE_DRAG) {
                    selected.itemView.setTranslationY(dy);
                    moveIfNeeded(e.getY() + rv.getScrollY());
                } else {
                    selected.itemView.setTranslationX(dx);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (actionState == ACTION_STATE_SWIPE
                        && Math.abs(selected.itemView.getTranslationX()) > selected.itemView.getWidth() / 2f) {
                    RecyclerView.ViewHolder swiped = selected;
                    int dir = swiped.itemView.getTranslationX() > 0 ? RIGHT : LEFT;
                    release();
                    callback.onSwiped(swiped, dir);
                } else {
                    release();
                }
                break;
            default:
                break;
        }
    }

    /** Swaps the selected row with the row under y (content coordinates) when the callback allows. */
    private void moveIfNeeded(float y) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder target = recyclerView.getChildViewHolder(child);
            if (target == null || target == selected) {
                continue;
            }
            if (y >= child.getTop() && y < child.getBottom()
                    && callback.canDropOver(recyclerView, selected, target)) {
                float before = selected.itemView.getTop() + selected.itemView.getTranslationY();
                if (callback.onMove(recyclerView, selected, target)) {
                    // The row is laid out at its new place; keep it under the finger.
                    recyclerView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.EXACTLY));
                    recyclerView.layout(recyclerView.getLeft(), recyclerView.getTop(), recyclerView.getRight(), recyclerView.getBottom());
                    float shift = selected.itemView.getTop() - before;
                    startY += shift + selected.itemView.getTranslationY();
                    selected.itemView.setTranslationY(before - selected.itemView.getTop());
                }
                return;
            }
        }
    }

    private void release() {
        RecyclerView.ViewHolder old = selected;
        selected = null;
        actionState = ACTION_STATE_IDLE;
        haveStart = false;
        if (old != null) {
            callback.clearView(recyclerView, old);
            callback.onSelectedChanged(null, ACTION_STATE_IDLE);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
