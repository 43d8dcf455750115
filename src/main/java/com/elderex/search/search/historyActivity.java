/*
 * Builds a screen that lists either favourites or search history, chosen by the boolean intent
 * extra "isFavor". onCreate inflates the layout, confirms that each required child view exists,
 * and wraps them in a binding before setting it as content. The extra then picks the toolbar title
 * and the empty-state image and text. A list adapter is attached, with a two-column grid on
 * tablets and one vertical column otherwise, and a loader is started last, once the adapter is in
 * place.
 */
package com.elderex.search.search;

import com.elderex.search.R;
import views.ViewFinder;

import layouts.ItemRowBinding;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;

import app.ui.ClickAction;

import base.BaseActivity;

import com.elderex.search.myViews.layoutmanager.baseGridLayoutManager;
import com.elderex.search.myViews.layoutmanager.baseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class historyActivity extends BaseActivity {
    /**
     * Holds the views found in onCreate; it stays null until all five lookups succeed, so other
     * code can rely on it only after onCreate returns normally.
     */
    public ItemRowBinding binding;

    public List historyList = new ArrayList();
    /**
     * Set from the intent extra in onCreate, and false when the extra is absent; both branches
     * that read it write into binding's views, so binding must exist first.
     */
    public boolean isFavor = false;
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_history, null, false);
        // id of the view currently looked up, reported if it is missing
        int id = R.id.empty_image;
        // Each nested lookup runs only if the one before it found its view, so the chain stops at
        // the first absent id.
        ImageView emptyImage = (ImageView) ViewFinder.findChildViewById(view, id);
        if (emptyImage != null) {
            id = R.id.empty_layout;
            LinearLayout emptyLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (emptyLayout != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.title;
                    TextView emptyText = (TextView) ViewFinder.findChildViewById(view, id);
                    if (emptyText != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, id);
                        if (toolbar != null) {
                            // The inflated root is cast to ConstraintLayout, and this throws
                            // ClassCastException if the layout's root is of another type.
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new ItemRowBinding(root, emptyImage, emptyLayout, recyclerView, emptyText, toolbar, 3);
                            setContentView(root);
                            ((Toolbar) binding.toolbar).setNavigationOnClickListener(new ClickAction(8, this));
                            isFavor = getIntent().getBooleanExtra("isFavor", false);
                            if (isFavor) {
                                //加载我的收藏
                                ((Toolbar) binding.toolbar).setTitle("我的收藏");
                                ((ImageView) binding.imageView).setImageResource(R.drawable.empty_favorites);
                                ((TextView) binding.textView).setText("没有任何收藏");
                            } else {
                                //加载历史记录
                                ((ImageView) binding.imageView).setImageResource(R.drawable.empty_history);
                                ((TextView) binding.textView).setText("没有任何历史");
                                ((Toolbar) binding.toolbar).setTitle("历史记录");
                            }

                            MultiTypeAdapter adapter = new MultiTypeAdapter(6, this);
                            // Tablets get a two-column grid and phones a single list, both with
                            // vertical orientation.
                            if (ViewFinder.isTablet(context)) {
                                baseGridLayoutManager gridLayoutManager = new baseGridLayoutManager(2);
                                gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                ((RecyclerView) binding.recyclerView).setLayoutManager(gridLayoutManager);
                            } else {
                                baseLinearLayoutManager linearLayoutManager = new baseLinearLayoutManager(LinearLayoutManager.VERTICAL);
                                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                ((RecyclerView) binding.recyclerView).setLayoutManager(linearLayoutManager);
                            }
                            ((RecyclerView) binding.recyclerView).setAdapter(adapter);

                            // Started only after the adapter is attached, and followed by return
                            // so the exception below is skipped.
                            new loaders.HistoryLoader(1, this).start();
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id still held in id
        // into a resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
