/*
 * Shows every group and rule of a subscription passed in through the intent as one flat,
 * selectable list, with a toolbar item that selects or clears all entries at once. onCreate checks
 * that the required views exist, then wires the listeners, attaches the adapter and finally fills
 * ruleItems. initData ends by calling toggleSelectAll once, so the screen opens with everything
 * selected and the action button enabled. The listener and adapter objects created here are each
 * handed the activity itself.
 */
package com.elderex.search.rules;

import app.adapter.MultiTypeAdapter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import com.google.android.material.button.MaterialButton;
import com.elderex.search.R;
import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.elderex.search.entity.subscribe;
import com.elderex.search.myViews.layoutmanager.baseLinearLayoutManager;

import helper.ActivityHelper;

import databinding.InputRulesBinding;

import app.ui.MultiActionListener;

import app.rules.ui.ImportItem;
import app.rules.ui.ImportRulesClickListener;

import java.util.ArrayList;

public class inputRulesActivity extends BaseActivity {
    public InputRulesBinding binding;

    public subscribe subscription = null;
    public final ArrayList<ImportItem> ruleItems = new ArrayList<>();

    public boolean allSelected = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定布局，缺少任何一个控件都会抛出异常
        View view = getLayoutInflater().inflate(R.layout.activity_input_rules, null, false);
        // id always holds the ID of the last lookup, so when a lookup returns null the exception
        // below names exactly that view; for example, a layout without a toolbar fails with the
        // resource name of R.id.toolbar.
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
                    new ActivityHelper(this);

                    // The "subscribe" extra is cast to subscribe, and initData calls getGroups on
                    // it without a null check, so the launching intent must carry it. The three
                    // calls below must keep their order, because initData notifies the adapter
                    // that initRecyclerView installs, and getAdapter would return null before
                    // that.
                    subscription = (subscribe) getIntent().getSerializableExtra("subscribe");

                    // 初始化点击事件
                    initClicks();
                    // 初始化recyclerView
                    initRecyclerView();
                    // 初始化数据
                    initData();
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null; getResourceName turns the
        // integer ID into its full package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    private void initClicks() {
        // The action button and the navigation icon both use ImportRulesClickListener with the
        // activity passed in, told apart only by the integer argument.
        binding.actionButton.setOnClickListener(new ImportRulesClickListener(this, 0));
        binding.toolbar.setNavigationOnClickListener(new ImportRulesClickListener(this, 1));
        binding.toolbar.setOnMenuItemClickListener(new MultiActionListener(8, this));
    }


    private void initRecyclerView() {
        // 创建适配器
        MultiTypeAdapter adapter = new MultiTypeAdapter(4, this);
        // 创建布局管理器
        LinearLayoutManager layoutManager = new baseLinearLayoutManager(LinearLayoutManager.VERTICAL);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }


    /**
     * Flattens the subscription into ruleItems in display order, with each group's header item
     * followed by one item per rule of that group. For groups A (rules r1, r2) and B (no rules),
     * the list becomes A, r1, r2, B. Clearing first keeps a repeated call from duplicating
     * entries.
     */
    private void initData() {
        // 初始化分组和规则
        ruleItems.clear();
        for (ruleGroup group : subscription.getGroups()) {
            ImportItem item = new ImportItem();
            item.group = group;
            item.isGroup = true;
            ruleItems.add(item);
            for (rule rule : group.getRuleArrayList()) {
                ImportItem item1 = new ImportItem();
                item1.rule = rule;
                item1.isGroup = false;
                ruleItems.add(item1);
            }
        }
        // A single full-list refresh after the whole rebuild, rather than one notification per
        // inserted item.
        binding.recyclerView.getAdapter().notifyDataSetChanged();

        // 更新全选按钮的状态
        MenuItem selectAllItem = binding.toolbar.getMenu().findItem(R.id.select_all);
        // allSelected is still false on the first call, so this flips it to true: every item
        // becomes selected and the action button is enabled.
        toggleSelectAll(selectAllItem);
    }


    /**
     * Flips allSelected, swaps the toolbar icon (ic_un_select while everything is selected,
     * ic_select otherwise), then writes that same value into every item, group headers included.
     * The action button is enabled only while all items are selected, and the list is redrawn in
     * both branches.
     */
    public final void toggleSelectAll(MenuItem item) {
        if (allSelected) {
            allSelected = false;
            item.setIcon(R.drawable.ic_select);
        } else {
            allSelected = true;
            item.setIcon(R.drawable.ic_un_select);
        }

        // 遍历所有规则并更新选择状态
        if (allSelected) {
            for (ImportItem item1 : ruleItems) {
                item1.selected = true;
            }
            binding.actionButton.setEnabled(true);
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            for (ImportItem item1 : ruleItems) {
                item1.selected = false;
            }
            binding.actionButton.setEnabled(false);
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }

    }
}
