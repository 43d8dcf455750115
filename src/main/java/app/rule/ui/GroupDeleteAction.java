/*
 * Confirmation-dialog callback that deletes rule data for one row of the rule groups list and then
 * has the hosting RuleGroupsFragment rebuild that list from the database. The action code fixed at
 * construction picks between removing one rule and removing a group with all its rules; the
 * negative and neutral buttons change nothing.
 */
package app.rule.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elderex.search.database.rule;

import app.adapter.DialogCallback;
import app.adapter.MultiTypeAdapter;

import org.litepal.LitePal;

public final class GroupDeleteAction implements DialogCallback {
    public final int action;
    public final MultiTypeAdapter owner;
    public final GroupListItem item;

    public GroupDeleteAction(MultiTypeAdapter owner, GroupListItem item, int action) {
        this.action = action;
        this.owner = owner;
        this.item = item;
    }

    // Action 0 deletes a single rule, any other action deletes the whole group with its rules
    @Override
    public final void onConfirm() {
        switch (this.action) {
            case 0:
                this.item.rule.delete();
                ((RuleGroupsFragment) this.owner.host).refreshGroups();
                return;
            default:
                RuleGroupsFragment fragment = (RuleGroupsFragment) this.owner.host;
                // Looks at the rows from the previous refresh, before this delete; refreshGroups
                // below sets the two views again from the new contents.
                if (fragment.items.isEmpty()) {
                    ((LinearLayout) fragment.binding.emptyView).setVisibility(View.VISIBLE);
                    ((RecyclerView) fragment.binding.recyclerView).setVisibility(View.GONE);
                }
                GroupListItem groupListItem = this.item;
                groupListItem.group.delete();
                // Removes every rule row whose groupID matches the deleted group.
                LitePal.deleteAll(rule.class, "groupID=?", groupListItem.group.getGroupID());
                fragment.refreshGroups();
                return;
        }
    }

    @Override
    public final void onNegative() {
        int action = this.action;
    }

    @Override
    public final void onNeutral() {
        int action = this.action;
    }
}
