/*
 * Runs when a removal dialog is confirmed. Kind 6 casts the adapter's activity to the group editor
 * and any other kind to the rule list screen; the captured position is then removed from that
 * screen's list.
 */
package callbacks;

import android.view.View;

import com.elderex.search.rules.createGroupActivity;
import com.elderex.search.rules.editRuleListActivity;

import app.adapter.DialogCallback;
import app.rules.ui.RuleListAdapter;

/**
 * Confirms removing one row of an in-memory list: kind 6 a group of the subscription editor, kind
 * 7 a rule of a group's rule list. Nothing is written to the database.
 */
public final class ConfirmListener implements DialogCallback {
    public final RuleListAdapter adapter;
    public final int position;
    public final int kind;

    public ConfirmListener(RuleListAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 6: {
                createGroupActivity activity = (createGroupActivity) this.adapter.activity;
                // The position was captured when the dialog opened, so the list must not change in
                // between, or a different row is removed.
                activity.groups.remove(this.position);
                activity.refreshEmptyState();
                return;
            }
            default: {
                editRuleListActivity activity = (editRuleListActivity) this.adapter.activity;
                activity.rules.remove(this.position);
                // The whole list is redrawn, since every later row has shifted down by one.
                this.adapter.notifyDataSetChanged();
                // An empty list swaps the list view for the empty layout; otherwise the list is
                // shown again.
                if (activity.rules.isEmpty()) {
                    activity.binding.emptyLayout.setVisibility(View.VISIBLE);
                    activity.binding.recyclerView.setVisibility(View.GONE);
                } else {
                    activity.binding.emptyLayout.setVisibility(View.GONE);
                    activity.binding.recyclerView.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

    /**
     * Cancel and neutral leave the list untouched.
     */
    @Override
    public void onNegative() {
    }

    @Override
    public void onNeutral() {
    }
}
