/*
 * Handles the group-editing screen's add options, name input, group picker and toolbar menu item,
 * all against the createGroupActivity it is given. The two labels matched in onOptionSelected are
 * the ones ToolbarClickListener offers. Creating a group opens an input dialog whose text comes
 * back through onInput, and importing opens a picker whose choice comes back through
 * onGroupSelected. Both paths add to activity.groups, then show the list and refresh its adapter,
 * whose count is read straight from that list. The menu item hands the groups to
 * outPutSubscribeActivity inside the edited subscription.
 */
package app.rules.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.bumptech.glide.AppUtils;
import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.elderex.search.rules.createGroupActivity;
import com.elderex.search.rules.outPutSubscribeActivity;

import app.adapter.DialogHelper;
import app.adapter.InputCallback;
import app.adapter.OptionListener;

import app.group.GroupItem;
import app.group.GroupPickerDialog;
import app.group.GroupSelectListener;

import app.widget.MenuItemListener;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

public final class GroupActionListener implements MenuItemListener, 
        OptionListener, 
        InputCallback, 
        GroupSelectListener {
    
    public final createGroupActivity activity;
    
    public GroupActionListener(createGroupActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onOptionSelected(String title) {
        // Labels must match the strings in ToolbarClickListener exactly; any other title does
        // nothing.
        switch (title) {
            case "创建分组":
                DialogHelper.getInstance().showInputDialog(
                    activity.context, 
                    "创建分组", 
                    "请输入分组名字", 
                    "", 
                    "",
                    new GroupActionListener(activity)
                );
                break;
            case "本地导入":
                // 显示分组选择对话框
                List<ruleGroup> groups = LitePal.where("title is not null").find(ruleGroup.class);
                List<GroupItem> groupItems = new ArrayList<>();
                for (ruleGroup group : groups) {
                    groupItems.add(new GroupItem(group.getTitle(), group.getGroupID(), false));
                }
                new GroupPickerDialog(activity.context, groupItems, new GroupActionListener(activity)).show();
                break;
        }
    }
    
    @Override
    public void onGroupSelected(GroupItem group) {
        ruleGroup selectedGroup = LitePal.where("groupID = ?", group.groupId).findFirst(ruleGroup.class);
        // copyGroup is the same object as selectedGroup, so the steps below change the loaded
        // instance itself; nothing is saved to the database here.
        ruleGroup copyGroup = selectedGroup;
        // 复制分组和规则，生成新的ID
        copyGroup.setRuleArrayList(LitePal.where("groupID = ?", selectedGroup.getGroupID()).find(rule.class));
        // The new group ID is the current time in milliseconds, T, and each rule gets T plus its
        // list index, e.g. T_0, T_1, T_2.
        copyGroup.setGroupID(String.valueOf(System.currentTimeMillis()));
        for (rule rule : copyGroup.getRuleArrayList()) {
            rule.setGroupID(copyGroup.getGroupID());
            rule.setRuleID(String.valueOf(System.currentTimeMillis()) + "_" + copyGroup.getRuleArrayList().indexOf(rule));
        }
        activity.groups.add(copyGroup);
        
        // Leaving the empty state: the placeholder is hidden before the list is shown and redrawn
        // with the added group.
        activity.binding.emptyLayout.setVisibility(View.GONE);
        activity.binding.recyclerView.setVisibility(View.VISIBLE);
        activity.binding.recyclerView.getAdapter().notifyDataSetChanged();
    }
    
    @Override
    public void onInput(String str) {
        // 创建新分组
        ruleGroup newGroup = new ruleGroup(String.valueOf(System.currentTimeMillis()), str);
        activity.groups.add(newGroup);
        
        activity.binding.emptyLayout.setVisibility(View.GONE);
        activity.binding.recyclerView.setVisibility(View.VISIBLE);
        activity.binding.recyclerView.getAdapter().notifyDataSetChanged();
    }
    
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // An empty list blocks navigation with a toast asking for at least one group.
        if (activity.groups.isEmpty()) {
            AppUtils.showToast(activity.context, "请至少添加一个分组");
        } else {
            Intent intent = new Intent(activity.context, outPutSubscribeActivity.class);
            // Groups are written into the edited subscription before it is put into the intent, so
            // the next screen receives them.
            activity.editingSubscribe.setGroups(activity.groups);
            intent.putExtra("subscribe", activity.editingSubscribe);
            activity.startActivity(intent);
        }
        return false;
    }
}
