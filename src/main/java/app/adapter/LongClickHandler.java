/*
 * Handles a long press on rows of three lists, chosen by kind, by opening a dialog instead of
 * acting at once. Kind 0 asks to confirm deleting a rule. Kind 1 offers rename, sort and delete
 * for a rule group. Any other kind asks to delete one search record or clear the history. Each
 * branch casts owner to MultiTypeAdapter and its host to the owning screen to get a context, then
 * passes the adapter and the row to the dialog's callback.
 */
package app.adapter;

import android.view.View;

import androidx.fragment.app.ConfirmDialogCallback;

import androidx.recyclerview.widget.RecyclerView;
import app.rule.ui.GroupListItem;
import app.rule.ui.RuleGroupEditor;
import app.rule.ui.RuleGroupsFragment;
import app.search.web.SuggestItem;
import com.elderex.search.search.searchActivity;

/**
 * 长按事件处理，按 kind 区分：
 *   kind=0 → RuleSelectActivity 长按弹出删除规则确认框
 *   kind=1 → RuleGroupsFragment 长按弹出分组操作选项
 *   kind=2 → searchActivity 长按弹出删除搜索记录确认框
 */
public final class LongClickHandler implements View.OnLongClickListener {
   public final int kind;
   public final RecyclerView.Adapter owner;
   public final Object data;

   public LongClickHandler(RecyclerView.Adapter owner, Object data, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.data = data;
   }

   @Override
   public final boolean onLongClick(View v) {
      int kind = this.kind;
      if (kind == 0) {
         MultiTypeAdapter adapter = (MultiTypeAdapter) this.owner;
         ExpandableRuleItem item = (ExpandableRuleItem) this.data;
         DialogHelper.getInstance().showConfirmDialog(((RuleSelectActivity) adapter.host).activity, new ConfirmDialogCallback(adapter, 5, item),
                 "提示", "是否删除该规则？", "删除", "取消", "", true);
         // The long press is consumed, so no click (which would pick the rule) follows it.
         return true;
      } else if (kind == 1) {
         MultiTypeAdapter adapter = (MultiTypeAdapter) this.owner;
         GroupListItem item = (GroupListItem) this.data;
         String[] options = new String[]{"重命名", "排序", "删除"};
         (new OptionsDialog(((RuleGroupsFragment) adapter.host).context, options, "", new RuleGroupEditor(adapter, item))).show();
         return true;
      } else {
         MultiTypeAdapter adapter = (MultiTypeAdapter) this.owner;
         SuggestItem item = (SuggestItem) this.data;
         DialogHelper.getInstance().showConfirmDialog(((searchActivity) adapter.host).context, new ConfirmDialogCallback(adapter, 13, item),
                 "提示", "是否要删除搜索记录？", "删除此条", "取消", "清空历史", true);
         return true;
      }
   }
}
