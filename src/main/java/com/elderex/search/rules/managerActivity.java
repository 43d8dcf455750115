/*
 * Lists every rss row stored through LitePal, or shows an empty-state layout when there are none.
 * onCreate does all the work. It checks that four views exist and keeps three of them, with the
 * root, in an ActivityHelper. It then loads the rows into rssList, picks whether the empty layout
 * or the list is visible, and attaches a vertical layout manager and a MultiTypeAdapter built with
 * the activity.
 */
package com.elderex.search.rules;

import com.elderex.search.R;
import app.adapter.MultiTypeAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import com.elderex.search.database.rss;
import com.elderex.search.myViews.layoutmanager.baseLinearLayoutManager;

import common.ActivityHelper;

import app.ui.ClickAction;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class managerActivity extends BaseActivity {
    public ActivityHelper binding;
    /**
     * onCreate replaces this list wholesale with the query result; the initial empty list covers
     * only access before that point.
     */
    public List<rss> rssList = new ArrayList<>();

    public MultiTypeAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定布局，缺少任何一个控件都会抛出异常
        View view = getLayoutInflater().inflate(R.layout.activity_manager, null, false);
        // The empty image is only checked for presence and is not kept. id tracks the last
        // looked-up view so that the exception names the one that is missing.
        int id = R.id.empty_image;
        if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.empty_layout;
            LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (emptyLayout != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        binding = new ActivityHelper(root, emptyLayout, recyclerView, toolbar, 14);
                        setContentView(root);
                        // findAll reads the whole rss table in one call; an empty table yields an
                        // empty list, which selects the empty-state branch below.
                        rssList = LitePal.findAll(rss.class);

                        // Visibility is decided once here, and nothing in this class recomputes it
                        // after creation.
                        if (rssList.isEmpty()) {
                            ((LinearLayout) binding.emptyLayout).setVisibility(View.VISIBLE);
                            ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
                        } else {
                            ((LinearLayout) binding.emptyLayout).setVisibility(View.GONE);
                            ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
                        }
                        // The adapter is created only after rssList has been loaded and the
                        // visibility chosen.
                        adapter = new MultiTypeAdapter(5, this);
                        //初始化recyclerview
                        // 创建布局管理器
                        LinearLayoutManager layoutManager = new baseLinearLayoutManager(LinearLayoutManager.VERTICAL);
                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                        ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
                        ((RecyclerView) binding.recyclerView).setAdapter(adapter);

                        ((Toolbar) binding.toolbar).setNavigationOnClickListener(new ClickAction(7, this));
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }



}
