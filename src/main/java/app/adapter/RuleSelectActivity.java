/*
 * Shows rule groups from the LitePal database in a sheet, each group row optionally followed by
 * its rules. loadRules rebuilds the shared rules list from the database and refreshes the adapter,
 * keeping the groups recorded in expandedGroups expanded. ClickHandler's kind 0 branch edits rules
 * and expandedGroups in place on a tap and posts work to handler, so the two share this list.
 * onCreate must run before loadRules, since loadRules uses binding and adapter.
 */
package app.adapter;

import com.elderex.search.R;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;
import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.elderex.search.myViews.layoutmanager.baseLinearLayoutManager;

import base.BaseActivity;
import app.rules.ui.RuleListActionHandler;
import app.binding.ListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

/**
 * 规则选择弹窗，显示规则组及其规则列表
 */
public final class RuleSelectActivity extends BaseSheet {

   public static final int DEFAULT_MODE = 0;
   public final BaseActivity activity;
   public final RuleListActionHandler listener;
   /**
    * Flat row list of ExpandableRuleItem: each group row, followed by its rule rows when the group
    * is expanded.
    */
   public final ArrayList rules = new ArrayList();
   /**
    * Set of expanded group IDs, stored as ID to ID; it is kept across rebuilds of the rules list.
    */
   public final HashMap expandedGroups = new HashMap();
   /**
    * Created with no looper, so it posts to the looper of the thread that builds the sheet.
    */
   public final Handler handler = new Handler();
   public ListBinding binding;
   public MultiTypeAdapter adapter;

   public RuleSelectActivity(BaseActivity activity, RuleListActionHandler listener) {
      super(activity);
      this.activity = activity;
      this.listener = listener;
   }

   public final void loadRules() {
      // Only groups whose title is not null are listed, and each group's rules are then loaded by
      // a separate query on groupID.
      List groups = LitePal.where("title is not null").find(ruleGroup.class);

      for (ruleGroup group : (List<ruleGroup>) groups) {
         group.setRuleArrayList(LitePal.where("groupID=?", group.getGroupID()).find(rule.class));
      }

      // Clearing the list before the rebuild keeps a second call from adding the groups twice.
      this.rules.clear();

      // 已展开的分组在其后紧跟该组规则
      for (ruleGroup group : (List<ruleGroup>) groups) {
         ExpandableRuleItem groupItem = new ExpandableRuleItem();
         groupItem.group = group;
         groupItem.isGroup = true;
         // Restored rule rows follow the group in query order, as rows inserted by a click do.
         groupItem.expanded = this.expandedGroups.containsKey(group.getGroupID());
         this.rules.add(groupItem);
         if (groupItem.expanded) {
            for (rule rule : group.getRuleArrayList()) {
               ExpandableRuleItem ruleItem = new ExpandableRuleItem();
               ruleItem.rule = rule;
               ruleItem.isGroup = false;
               this.rules.add(ruleItem);
            }
         }
      }

      // The list is empty only when no titled group exists; a group without rules still adds its
      // own row. The list is refreshed either way, so no earlier rows stay.
      if (this.rules.isEmpty()) {
         ((TextView) this.binding.title).setText("暂无规则");
      }
      this.adapter.notifyDataSetChanged();

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Activity hostActivity = this.activity;
      this.binding = ListBinding.inflate(this.activity.getLayoutInflater());
      this.setContentView((LinearLayout) this.binding.root);
      // -1 is the fallback color if the theme does not define sheetNavigationBarColor.
      int defaultColor = -1;
      this.getWindow().setNavigationBarColor(MaterialColors.getColor(hostActivity, R.attr.sheetNavigationBarColor, defaultColor));
      ((TextView) this.binding.title).setText("选择规则");
      // Adapter mode 1 with this sheet as host; the adapter must exist before loadRules, which
      // notifies it.
      this.adapter = new MultiTypeAdapter(1, this);
      LinearLayoutManager manager = new baseLinearLayoutManager(LinearLayoutManager.VERTICAL);
      manager.setOrientation(LinearLayoutManager.VERTICAL);
      ((RecyclerView) this.binding.recyclerView).setLayoutManager(manager);
      ((RecyclerView) this.binding.recyclerView).setAdapter(this.adapter);
      this.loadRules();
   }
}
