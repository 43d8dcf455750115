/*
 * Handles a group's option menu, the rename input and a rules list returned by another activity.
 * The delete option opens a confirmation whose GroupDeleteAction removes the group; rename opens
 * an input dialog whose callback is a second RuleGroupEditor for the same row, and its onInput
 * saves the new title to the group and its rules before the list is rebuilt.
 */
package app.rule.ui;

import android.content.Intent;

import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.elderex.search.rules.createGroupActivity;
import com.elderex.search.rules.sortActivity;

import app.adapter.DialogHelper;
import app.adapter.InputCallback;
import app.adapter.MultiTypeAdapter;
import app.adapter.OptionListener;

import app.rules.ui.RuleListAdapter;

import app.result.ActivityResult;
import app.result.ResultListener;

import base.BaseActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One instance serves one callback: onOptionSelected and onInput need a MultiTypeAdapter host and
 * a GroupListItem item, while onResult needs a RuleListAdapter host and a ruleGroup item. Other pairings
 * fail on the casts.
 */
public final class RuleGroupEditor implements OptionListener, InputCallback, ResultListener {
    public final RecyclerView.Adapter host;
    public final Object item;

    public RuleGroupEditor(RecyclerView.Adapter host, Object item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onOptionSelected(String str) {
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.host;
        GroupListItem listItem = (GroupListItem) this.item;
        RuleGroupsFragment fragment = (RuleGroupsFragment) multiTypeAdapter.host;
        // Options are matched by their displayed Chinese labels for delete, sort and rename; any
        // other label does nothing.
        switch (str) {
            case "删除": {
                DialogHelper dialogHelper = DialogHelper.getInstance();
                BaseActivity activity = fragment.context;
                // Action 1 takes GroupDeleteAction's whole-group path, deleting the group and its
                // rules only once the user confirms.
                GroupDeleteAction groupDeleteAction = new GroupDeleteAction(multiTypeAdapter, listItem, 1);
                DialogHelper.showConfirmDialog(activity, groupDeleteAction, "提示", "是否删除该分组？", "删除", "取消", "", true);
                return;
            }
            case "排序": {
                Intent intent = new Intent(fragment.context, sortActivity.class);
                intent.putExtra("isGroup", true);
                fragment.startIntent(intent);
                return;
            }
            case "重命名": {
                DialogHelper dialogHelper2 = DialogHelper.getInstance();
                BaseActivity activity2 = fragment.context;
                String title = listItem.group.getTitle();
                // The new editor shares this adapter and row, so the entered name lands on this
                // same group; the dialog opens prefilled with the current title.
                RuleGroupEditor ruleGroupEditor = new RuleGroupEditor(multiTypeAdapter, listItem);
                DialogHelper.showInputDialog(activity2, "重命名", "请输入分组名字", title, "", ruleGroupEditor);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        RuleListAdapter ruleListAdapter = (RuleListAdapter) this.host;
        Intent intent = result.data;
        // A result with no data intent or no rules extra leaves the group and the activity's empty
        // state untouched.
        if (intent != null) {
            ArrayList arrayList = (ArrayList) intent.getSerializableExtra("rules");
            if (arrayList != null) {
                ((ruleGroup) this.item).setRuleArrayList(arrayList);
                ((createGroupActivity) ruleListAdapter.activity).refreshEmptyState();
            }
        }
    }

    @Override
    public final void onInput(String str) {
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.host;
        GroupListItem groupListItem = (GroupListItem) this.item;
        // The group is saved first, then each rule in the list loaded by the last refresh gets the
        // new title.
        groupListItem.group.setTitle(str);
        groupListItem.group.save();
        // The rules carry the group title as well, so keep them in sync
        Iterator<rule> it = groupListItem.group.getRuleArrayList().iterator();
        // refreshGroups runs only after every save, since it reads groups and rules back from the
        // database.
        while (it.hasNext()) {
            rule ruleEntry = it.next();
            ruleEntry.setGroupTitle(str);
            ruleEntry.save();
        }
        ((RuleGroupsFragment) multiTypeAdapter.host).refreshGroups();
    }
}
