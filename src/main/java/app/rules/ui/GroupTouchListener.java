/*
 * Starts an ItemTouchHelper drag of a row as soon as its drag handle is pressed. The mode picks
 * the activity and holder type, matching RuleListAdapter's modes: 0 is createGroupActivity with
 * GroupViewHolder, 1 is editRuleListActivity with RuleItemHolder, and any other value is
 * sortActivity with SortItemHolder.
 */
package app.rules.ui;

import android.view.MotionEvent;
import android.view.View;

import com.elderex.search.rules.createGroupActivity;
import com.elderex.search.rules.editRuleListActivity;
import com.elderex.search.rules.sortActivity;

import recycler.BaseViewHolder;

public final class GroupTouchListener implements View.OnTouchListener {
    
    public final int mode;
    public final RuleListAdapter adapter;
    public final BaseViewHolder holder;
    
    public GroupTouchListener(RuleListAdapter adapter, BaseViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                // Only the press starts the drag; later events of the same gesture do nothing
                // here.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((createGroupActivity) adapter.activity).itemTouchHelper.startDrag((GroupViewHolder) holder);
                }
                // Returning false leaves the touch unconsumed, so the handle's other touch
                // handling still runs.
                return false;
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((editRuleListActivity) adapter.activity).itemTouchHelper.startDrag((RuleItemHolder) holder);
                }
                return false;
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((sortActivity) adapter.activity).itemTouchHelper.startDrag((SortItemHolder) holder);
                }
                return false;
        }
    }
}
