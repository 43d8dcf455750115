// Stand-in for androidx.recyclerview.widget.ItemTouchHelper (AndroidX RecyclerView): drag to
// reorder. startDrag selects a row (when its callback allows dragging it); while the finger moves
// over the list the row follows it, and each time it comes over another row the callback's onMove
// is called with the two holders. On release the row settles in its place.
package androidx.recyclerview.widget;

import android.view.MotionEvent;
import android.view.View;

public class ItemTouchHelper implements RecyclerView.OnItemTouchListener {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    private static final int ACTION_STATE_IDLE = 0;
    private static final int ACTION_STATE_SWIPE = 1;
    private static final int ACTION_STATE_DRAG = 2;

    public abstract static class Callback {
        private static int makeFlag(int actionState, int directions) {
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

        /**
         * A long press never starts a drag, and swipes are never tracked, so onSwiped is not
         * called; the real helper does both.
         */
        public boolean isLongPressDragEnabled() {
            return true;
        }
    }

    final Callback callback;
    RecyclerView recyclerView;
    RecyclerView.ViewHolder selected;
    private float startY;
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
        if (recyclerView == null || viewHolder == null || viewHolder.itemView.getParent() != recyclerView) {
            return;
        }
        int flags = callback.getMovementFlags(recyclerView, viewHolder);
        if ((flags >> (ACTION_STATE_DRAG * 8) & 0xff) == 0) {
            return;
        }
        selected = viewHolder;
        haveStart = false;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (selected == null) {
            return false;
        }
        if (!haveStart) {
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
                selected.itemView.setTranslationY(e.getY() - startY);
                // There is no auto-scroll near the list edges, unlike the real helper.
                moveIfNeeded(e.getY() + rv.getScrollY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
            default:
                break;
        }
    }

    /** Moves the selected row onto the row under y (content coordinates) through the callback. */
    private void moveIfNeeded(float y) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder target = recyclerView.getChildViewHolder(child);
            // The target is simply the row under the finger; the callback has no canDropOver or
            // chooseDropTarget check, as the real one does.
            if (target == null || target == selected || y < child.getTop() || y >= child.getBottom()) {
                continue;
            }
            float before = selected.itemView.getTop() + selected.itemView.getTranslationY();
            if (callback.onMove(recyclerView, selected, target)) {
                // The row is laid out at its new place; keep it under the finger.
                recyclerView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.EXACTLY));
                recyclerView.layout(recyclerView.getLeft(), recyclerView.getTop(), recyclerView.getRight(), recyclerView.getBottom());
                startY += selected.itemView.getTop() - (before - selected.itemView.getTranslationY());
                selected.itemView.setTranslationY(before - selected.itemView.getTop());
            }
            return;
        }
    }

    private void release() {
        if (selected != null) {
            // The row jumps back with no settle animation and no clearView call, unlike the real
            // helper.
            selected.itemView.setTranslationY(0);
        }
        selected = null;
        haveStart = false;
    }
}
