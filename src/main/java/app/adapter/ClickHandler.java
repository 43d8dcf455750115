/*
 * Handles a tap on a row in one of three lists, chosen by kind. Kinds 0 and 1 expand or collapse a
 * group row by inserting or removing its rule rows in the host's shared row list. Any other kind
 * toggles an import row's selection. Each branch casts owner to MultiTypeAdapter and its host to
 * the screen that owns the row list, edits that list and its expanded-group map in place, then
 * reports the exact changed range through the adapter's notifier. The expand and collapse branches
 * rely on a group's rule rows sitting directly below it, so those rows start at position + 1.
 */
package app.adapter;

import com.elderex.search.R;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.recycler.AdapterNotifier;
import androidx.recyclerview.widget.RecyclerView;
import app.recycler.BaseViewHolder;
import app.rule.ui.GroupListItem;
import app.rule.ui.GroupViewHolder;
import app.rule.ui.RuleGroupsFragment;
import app.rules.ui.ImportItem;
import app.rules.ui.RssItemHolder;
import app.task.UiRunnable;
import com.elderex.search.database.rule;
import com.elderex.search.rules.inputRulesActivity;

import java.util.ArrayList;

/**
 * 点击事件处理，按 kind 区分：
 *   kind=0 → RuleSelectActivity 行点击（展开/收起规则组）
 *   kind=1 → RuleGroupsFragment 行点击（展开/收起规则）
 *   kind=2 → inputRulesActivity 规则项点击（勾选）
 */
public final class ClickHandler implements View.OnClickListener {
   /**
    * Picks the branch in onClick: 0 and 1 take the expand and collapse branches, and every other
    * value takes the selection branch.
    */
   public final int kind;
   public final RecyclerView.Adapter owner;
   public final Object data;
   public final BaseViewHolder holder;
   /**
    * Adapter position of the row when the handler was made; it is not read again at click time, so
    * it must still match the row's index in the host list.
    */
   public final int position;

   public ClickHandler(RecyclerView.Adapter owner, Object data, BaseViewHolder holder, int position, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.data = data;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public final void onClick(View v) {
      int kind = this.kind;
      if (kind == 0) {
         // RuleSelectActivity 行点击
         MultiTypeAdapter adapter = (MultiTypeAdapter) this.owner;
         ExpandableRuleItem item = (ExpandableRuleItem) this.data;
         ItemViewHolder rowHolder = (ItemViewHolder) this.holder;
         AdapterNotifier notifier = adapter.notifier;
         RuleSelectActivity sheet = (RuleSelectActivity) adapter.host;
         // Collapse removes every rule row of this group from the whole list, and the removed
         // count becomes the notified range, so the count only fits while those rows sit together
         // right after the group row.
         if (item.expanded) {
            item.expanded = false;
            sheet.expandedGroups.remove(item.group.getGroupID());
            ArrayList<ExpandableRuleItem> children = new ArrayList<ExpandableRuleItem>();
            for (ExpandableRuleItem child : (ArrayList<ExpandableRuleItem>) sheet.rules) {
               if (!child.isGroup && child.rule.getGroupID().equals(item.group.getGroupID())) {
                  children.add(child);
               }
            }

            int removedCount = children.size();
            sheet.rules.removeAll(children);
            // The arrow icon turns back from 180 to 0 degrees over 300 ms; expanding runs the
            // reverse turn.
            ObjectAnimator collapseAnimator = ObjectAnimator.ofFloat((ImageView) rowHolder.binding.icon, "rotation", 180.0F, 0.0F);
            collapseAnimator.setDuration(300L);
            collapseAnimator.start();
            // For a group at position 3 with 4 rule rows, rows 4 to 7 are reported removed.
            notifier.notifyRangeRemoved(this.position + 1, removedCount);
         } else {
            item.expanded = true;
            // Key and value are both the group ID, so the map works as a set, which loadRules
            // checks to restore this expansion after a rebuild.
            sheet.expandedGroups.put(item.group.getGroupID(), item.group.getGroupID());

            // Each rule is inserted after the ones before it, so the rules keep their list order
            // below the group row, as loadRules shows them.
            for (rule groupRule : item.group.getRuleArrayList()) {
               ExpandableRuleItem child = new ExpandableRuleItem();
               child.rule = groupRule;
               child.isGroup = false;
               // With the group at position 2 and rules [a, b, c], rule b has index 1 and goes to
               // 2 + 1 + 1 = 4.
               sheet.rules.add(this.position + 1 + item.group.getRuleArrayList().indexOf(groupRule), child);
            }

            ObjectAnimator expandAnimator = ObjectAnimator.ofFloat((ImageView) rowHolder.binding.icon, "rotation", 0.0F, 180.0F);
            expandAnimator.setDuration(300L);
            expandAnimator.start();
            // The inserted range starts right below the group row and spans the group's rule
            // count.
            notifier.notifyRangeInserted(this.position + 1, item.group.getRuleArrayList().size());
         }

         // UiRunnable is queued on the sheet's handler with this position and code 2, so it runs
         // only after this click has returned and the list change above has been reported.
         sheet.handler.post(new UiRunnable(adapter, this.position, 2));
      } else if (kind == 1) {
         // RuleGroupsFragment 行点击
         MultiTypeAdapter adapter = (MultiTypeAdapter) this.owner;
         GroupListItem item = (GroupListItem) this.data;
         GroupViewHolder rowHolder = (GroupViewHolder) this.holder;
         AdapterNotifier notifier = adapter.notifier;
         RuleGroupsFragment fragment = (RuleGroupsFragment) adapter.host;
         if (item.expanded) {
            item.expanded = false;
            // Mirrors the kind 0 branch, but on the fragment's items list and expandedIds map.
            fragment.expandedIds.remove(item.group.getGroupID());
            ArrayList<GroupListItem> children = new ArrayList<GroupListItem>();
            for (GroupListItem child : (ArrayList<GroupListItem>) fragment.items) {
               if (!child.isGroup && child.rule.getGroupID().equals(item.group.getGroupID())) {
                  children.add(child);
               }
            }

            int removedCount = children.size();
            fragment.items.removeAll(children);
            ObjectAnimator collapseAnimator = ObjectAnimator.ofFloat((ImageView) rowHolder.binding.icon, "rotation", 180.0F, 0.0F);
            collapseAnimator.setDuration(300L);
            collapseAnimator.start();
            notifier.notifyRangeRemoved(this.position + 1, removedCount);
         } else {
            item.expanded = true;
            fragment.expandedIds.put(item.group.getGroupID(), item.group.getGroupID());

            for (rule groupRule : item.group.getRuleArrayList()) {
               GroupListItem child = new GroupListItem();
               child.rule = groupRule;
               child.isGroup = false;
               fragment.items.add(this.position + 1, child);
            }

            ObjectAnimator expandAnimator = ObjectAnimator.ofFloat((ImageView) rowHolder.binding.icon, "rotation", 0.0F, 180.0F);
            expandAnimator.setDuration(300L);
            expandAnimator.start();
            notifier.notifyRangeInserted(this.position + 1, item.group.getRuleArrayList().size());
         }

         // Same deferred call as kind 0, with code 3 and the fragment's handler.
         fragment.handler.post(new UiRunnable(adapter, this.position, 3));
      } else {
         // inputRulesActivity 规则项点击（切换勾选）
         MultiTypeAdapter adapter = (MultiTypeAdapter) this.owner;
         ImportItem item = (ImportItem) this.data;
         // Flips this row's selection and shows it on the row's checkbox at once, before the
         // adapter refresh below.
         item.selected = !item.selected;
         ((AppCompatCheckBox) ((RssItemHolder) this.holder).binding.primary).setChecked(item.selected);
         inputRulesActivity activity = (inputRulesActivity) adapter.host;
         // Stays true unless some rule row of the clicked rule's group is unselected. For example,
         // if a group has rules A and B, A is already selected and B is clicked, the value ends
         // true.
         boolean groupAllSelected = true;

         for (ImportItem other : (ArrayList<ImportItem>) activity.ruleItems) {
            if (!other.isGroup && other.rule.getGroupID().equals(item.rule.getGroupID()) && !other.selected) {
               groupAllSelected = false;
               break;
            }
         }

         // 同步所属分组的勾选状态
         for (int i = 0; i < activity.ruleItems.size(); ++i) {
            ImportItem other = (ImportItem) activity.ruleItems.get(i);
            if (other.isGroup && other.group.getGroupID().equals(item.rule.getGroupID())) {
               // Only the first group row with a matching ID is updated and refreshed.
               other.selected = groupAllSelected;
               adapter.notifier.notifyRangeChanged(i, 1);
               break;
            }
         }

         adapter.notifier.notifyRangeChanged(this.position, 1);
         // Starts true and drops to false at the first unselected row, group rows included.
         activity.allSelected = true;

         for (ImportItem other : (ArrayList<ImportItem>) activity.ruleItems) {
            if (!other.selected) {
               activity.allSelected = false;
               break;
            }
         }

         // The flag ends true when every row is selected and false otherwise, as
         // toggleSelectAll keeps it, with the icon that goes with it.
         if (activity.allSelected) {
            activity.allSelected = true;
            activity.binding.toolbar.getMenu().findItem(R.id.select_all).setIcon(R.drawable.ic_un_select);
         } else {
            activity.allSelected = false;
            activity.binding.toolbar.getMenu().findItem(R.id.select_all).setIcon(R.drawable.ic_select);
         }

         // The action button is enabled while at least one row, group or rule, is selected; with
         // an empty list it stays disabled.
         boolean anySelected = false;

         for (ImportItem other : (ArrayList<ImportItem>) activity.ruleItems) {
            if (other.selected) {
               anySelected = true;
               break;
            }
         }

         activity.binding.actionButton.setEnabled(anySelected);
      }
   }
}
