/*
 * Keeps a backing list in step with drag reordering in a RecyclerView. The adapter's mode picks
 * which screen's list is edited: 0 is createGroupActivity's groups, 1 is editRuleListActivity's
 * rules, and any other value is sortActivity's items. The adapter's activity must be of the
 * matching type, or the cast fails at the first move. onMove changes that list first and then
 * notifies the adapter, so the data and the rows agree.
 */
package touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.search.rules.createGroupActivity;
import com.elderex.search.rules.editRuleListActivity;
import com.elderex.search.rules.sortActivity;

import app.rules.ui.RuleListAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Drag callback of the three reorderable lists (subscription groups, a group's rules, the sort
 * screen). Rows move up and down only; drags start from the row's handle, never by long press,
 * and there is no swipe.
 */
public final class ItemTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Read on every move: its mode and activity choose the list, and it receives the move notice.
     */
    public final RuleListAdapter adapter;

    public ItemTouchCallback(RuleListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Both positions are read before anything changes, and notifyItemMoved below uses the same
        // pair.
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        List list;
        switch (this.adapter.mode) {
            case 0:
                list = ((createGroupActivity) this.adapter.activity).groups;
                break;
            case 1:
                list = ((editRuleListActivity) this.adapter.activity).rules;
                break;
            default:
                list = ((sortActivity) this.adapter.activity).items;
                break;
        }
        // Step by step, so a long move keeps every row between the two positions in order.
        if (from < to) {
            // Moving from 1 to 3 swaps (1,2) and then (2,3). The dragged entry ends at 3 and the
            // two entries it passed each shift up by one, the same as removing and reinserting it.
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        // Runs only after the list has changed, so rebinding reads the new order. Returning true
        // tells ItemTouchHelper the move was carried out.
        this.adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

}
