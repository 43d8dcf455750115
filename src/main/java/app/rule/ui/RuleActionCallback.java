/*
 * Acts on one rule-group list item in two roles. As the option listener for the long-press menu,
 * it confirms deletion, opens sortActivity or asks for a new title. As the input callback, it
 * stores that title. The rename path builds a second instance with the same adapter, item and
 * position, so onInput acts on the item that was long-pressed.
 */
package app.rule.ui;

import android.content.Intent;

import com.elderex.search.rules.sortActivity;

import app.adapter.DialogHelper;
import app.adapter.InputCallback;
import app.adapter.MultiTypeAdapter;
import app.adapter.OptionListener;
import base.BaseActivity;

public final class RuleActionCallback implements OptionListener, InputCallback {
    public final MultiTypeAdapter adapter;
    public final GroupListItem ruleItem;
    public final int position;

    public RuleActionCallback(MultiTypeAdapter adapter, GroupListItem ruleItem, int position) {
        this.adapter = adapter;
        this.ruleItem = ruleItem;
        this.position = position;
    }

    @Override
    public void onInput(String str) {
        MultiTypeAdapter adapter = this.adapter;
        adapter.getClass();
        GroupListItem ruleItem = this.ruleItem;
        // The text is not checked here: whatever the input dialog delivers, including an empty
        // string, becomes the title and is saved before the row at position is redrawn.
        ruleItem.rule.setTitle(str);
        ruleItem.rule.save();
        adapter.notifyItemChanged(this.position);
    }

    @Override
    public void onOptionSelected(String str) {
        MultiTypeAdapter adapter = this.adapter;
        adapter.getClass();
        // A null label throws NullPointerException here, before the adapter host is cast.
        str.getClass();
        GroupListItem ruleItem = this.ruleItem;
        RuleGroupsFragment ruleGroupsFragment = (RuleGroupsFragment) adapter.host;
        // 65535 is the char value of (char) -1 and marks an unmatched label, which falls to the
        // default branch and does nothing.
        char c = 65535;
        switch (str) {
            case "删除":
                c = 0;
                break;
            case "排序":
                c = 1;
                break;
            case "重命名":
                c = 2;
                break;
        }
        switch (c) {
            case 0:
                DialogHelper dialogHelper = DialogHelper.getInstance();
                BaseActivity contextHolder = ruleGroupsFragment.context;
                GroupDeleteAction groupDeleteAction = new GroupDeleteAction(adapter, ruleItem, 0);
                dialogHelper.getClass();
                DialogHelper.showConfirmDialog(contextHolder, groupDeleteAction, "提示", "是否删除该规则？", "删除", "取消", "", true);
                return;
            case 1:
                Intent intent = new Intent(ruleGroupsFragment.context, sortActivity.class);
                // sortActivity gets the item's groupID, isGroup = false and its group's title.
                intent.putExtra("groupID", ruleItem.rule.getGroupID());
                intent.putExtra("isGroup", false);
                intent.putExtra("groupTitle", ruleItem.rule.getGroupTitle());
                ruleGroupsFragment.startIntent(intent);
                return;
            case 2:
                DialogHelper dialogHelper2 = DialogHelper.getInstance();
                BaseActivity contextHolder2 = ruleGroupsFragment.context;
                // The current title prefills the input dialog, so confirming without edits saves
                // the same title again.
                String title = ruleItem.rule.getTitle();
                RuleActionCallback onInputCallback = new RuleActionCallback(adapter, ruleItem, this.position);
                dialogHelper2.getClass();
                DialogHelper.showInputDialog(contextHolder2, "重命名", "请输入分组名字", title, "", onInputCallback);
                return;
            default:
                return;
        }
    }
}
