/*
 * Long-pressing a row in the group or rule list asks for confirmation before deleting the item at
 * the captured position. Mode 0, which RuleListAdapter uses for groups, casts the adapter's
 * activity to createGroupActivity and passes action 6 to ConfirmListener. Any other mode assumes
 * editRuleListActivity and passes 7, so a mode that does not match the activity fails the cast at
 * press time.
 */
package app.rules.ui;

import android.view.View;

import callbacks.ConfirmListener;

import com.elderex.search.rules.createGroupActivity;
import com.elderex.search.rules.editRuleListActivity;

import app.adapter.DialogHelper;

public final class GroupLongClickListener implements View.OnLongClickListener {
    
    public final int mode;
    public final RuleListAdapter adapter;
    /**
     * Adapter position at bind time, handed to ConfirmListener to pick the row to delete.
     */
    public final int position;
    
    public GroupLongClickListener(RuleListAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public final boolean onLongClick(View v) {
        switch (mode) {
            case 0:
                DialogHelper.getInstance().showConfirmDialog(((createGroupActivity) adapter.activity).context,
                    new ConfirmListener(adapter, position, 6),
                    "提示",
                    "是否删除该分组？",
                    "删除",
                    "取消",
                    "",
                    true);
                return true;
            default:
                DialogHelper.getInstance().showConfirmDialog(((editRuleListActivity) adapter.activity).context,
                    new ConfirmListener(adapter, position, 7),
                    "提示",
                    "是否删除该规则？",
                    "删除",
                    "取消",
                    "",
                    true);
                // Consumed as in group mode, so the release is not handled as a click too.
                return true;
        }
    }
}
