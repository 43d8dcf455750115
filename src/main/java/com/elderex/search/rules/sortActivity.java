/*
 * Lets the user reorder either all rule groups or the rules of one group by dragging, depending on
 * the "isGroup" extra. onCreate loads the chosen rows from LitePal in ascending sort order into
 * items, each wrapped in a SortItem, then builds a RuleListAdapter with the activity. It attaches
 * an ItemTouchHelper whose callback wraps that same adapter. items, isGroup and groupId are set
 * before the adapter and the listeners, which all receive the activity, are created.
 */
package com.elderex.search.rules;

import com.elderex.search.R;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import com.google.android.material.button.MaterialButton;
import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.elderex.search.myViews.layoutmanager.baseLinearLayoutManager;

import databinding.InputRulesBinding;

import touch.ItemTouchCallback;

import app.rules.ui.RuleListAdapter;
import app.rules.ui.SortItem;
import app.rules.ui.SortSaveClickListener;

import java.util.ArrayList;

import org.litepal.LitePal;

public class sortActivity extends BaseActivity {
    public InputRulesBinding binding;
    public RuleListAdapter adapter;
    public final ArrayList<SortItem> items = new ArrayList<>();
    public ItemTouchHelper itemTouchHelper;
    public boolean isGroup = true;
    public String groupId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定布局，缺少任何一个控件都会抛出异常
        View view = getLayoutInflater().inflate(R.layout.activity_sort, null, false);
        // This uses the same InputRulesBinding shape as the import screen, so this layout must
        // contain action_button, recyclerView and toolbar. id names whichever of them is missing
        // in the exception.
        int id = R.id.action_button;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new InputRulesBinding(root, actionButton, recyclerView, toolbar);
                    setContentView(root);

                    // Without the extra, the screen opens in group mode. getStringExtra returns
                    // null when "groupID" is absent, which replaces the "" default.
                    isGroup = getIntent().getBooleanExtra("isGroup", true);
                    groupId = getIntent().getStringExtra("groupID");

                    if (isGroup) {
                        binding.toolbar.setTitle("分组排序");
                        // Only groups with a non-null title are listed, ordered by their stored
                        // sort value. Group entries are marked checked, while the rule entries in
                        // the other branch are not.
                        for (ruleGroup group : LitePal.where("title is not null").order("sort asc").find(ruleGroup.class)) {
                            SortItem item = new SortItem();
                            item.rule = null;
                            item.group = group;
                            item.checked = true;
                            items.add(item);
                        }

                    } else {
                        binding.toolbar.setTitle(getIntent().getStringExtra("groupTitle"));
                        // Rules are matched on the groupID column against the passed group ID,
                        // bound as a query argument, and ordered by sort in the same way.
                        for (rule rule : LitePal.where("groupID =?", groupId).order("sort asc").find(rule.class)) {
                            SortItem item = new SortItem();
                            item.group = null;
                            item.rule = rule;
                            item.checked = false;
                            items.add(item);
                        }
                    }

                    // 初始化适配器
                    adapter = new RuleListAdapter(this, 2);
                    // 创建布局管理器
                    LinearLayoutManager layoutManager = new baseLinearLayoutManager(LinearLayoutManager.VERTICAL);
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    binding.recyclerView.setLayoutManager(layoutManager);

                    binding.recyclerView.setAdapter(adapter);
                    // The touch callback wraps the same adapter instance that the RecyclerView
                    // shows, so drag gestures act on the list being displayed.
                    itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(adapter));
                    itemTouchHelper.attachToRecyclerView(binding.recyclerView);

                    // The save button and the navigation icon both use SortSaveClickListener with
                    // the activity, told apart by the integer argument.
                    binding.actionButton.setOnClickListener(new SortSaveClickListener(this, 0));
                    binding.toolbar.setNavigationOnClickListener(new SortSaveClickListener(this, 1));
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
