/*
 * Opens a per-item dialog on long press, chosen by kind. A rule-group item gets a three-option
 * menu handled by RuleActionCallback. An rss or history entry gets a delete confirmation driven by
 * a DeleteAction. adapter.host and item are cast inside onLongClick, so kind, host type and item
 * type must agree or the press throws ClassCastException.
 */
package app.rule.ui;

import android.view.View;

import com.elderex.search.database.history;
import com.elderex.search.database.rss;
import com.elderex.search.rules.managerActivity;
import com.elderex.search.search.historyActivity;

import app.adapter.DialogHelper;
import app.adapter.MultiTypeAdapter;
import app.adapter.OptionsDialog;

import actions.DeleteAction;
import base.BaseActivity;

/**
 * kind selects the list. 0 is a group item in RuleGroupsFragment, 1 is an rss entry in
 * managerActivity, and any other value is a history entry in historyActivity. adapter.host must be
 * of the matching type.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    // Selects which list the long-pressed item belongs to.
    public final int kind;
    public final MultiTypeAdapter adapter;
    public final Object item;
    /**
     * The index is captured at construction and passed unchanged to the action objects; it is not
     * read again from the adapter when the press happens.
     */
    public final int position;

    /**
     * The argument order differs from the field order: kind comes last here.
     */
    public ItemLongClickListener(MultiTypeAdapter adapter, Object item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                MultiTypeAdapter multiTypeAdapter = this.adapter;
                // getClass() acts as a null check here: a null adapter throws NullPointerException
                // before the host cast.
                multiTypeAdapter.getClass();
                // These three labels must match the strings RuleActionCallback.onOptionSelected
                // switches on. A label it does not recognise does nothing there.
                new OptionsDialog(((RuleGroupsFragment) multiTypeAdapter.host).context, new String[]{"重命名", "排序", "删除"}, "", new RuleActionCallback(multiTypeAdapter, (GroupListItem) this.item, this.position)).show();
                return true;
            case 1:
                MultiTypeAdapter multiTypeAdapter2 = this.adapter;
                multiTypeAdapter2.getClass();
                rss rssVar = (rss) this.item;
                DeleteAction deleteAction = new DeleteAction(multiTypeAdapter2, rssVar, this.position, 3);
                DialogHelper dialogHelper = DialogHelper.getInstance();
                BaseActivity managerContext = ((managerActivity) multiTypeAdapter2.host).context;
                dialogHelper.getClass();
                DialogHelper.showConfirmDialog(managerContext, deleteAction, "提示", "是否删除该订阅？", "删除", "取消", "移除全部规则", true);
                // Each branch consumes the long press, so no click follows it.
                return true;
            default:
                MultiTypeAdapter multiTypeAdapter3 = this.adapter;
                multiTypeAdapter3.getClass();
                // This branch differs from the rss branch only in the item cast, the last
                // DeleteAction argument, the host type and the dialog texts.
                DeleteAction deleteAction2 = new DeleteAction(multiTypeAdapter3, (history) this.item, this.position, 4);
                DialogHelper dialogHelper2 = DialogHelper.getInstance();
                BaseActivity baseActivity = ((historyActivity) multiTypeAdapter3.host).context;
                dialogHelper2.getClass();
                DialogHelper.showConfirmDialog(baseActivity, deleteAction2, "提示", "是否删除该条记录？", "删除", "取消", "删除所有记录", true);
                return true;
        }
    }
}
