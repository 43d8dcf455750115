package com.elderex.search.browse;

import K2.y_2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import base.BaseActivity;

import views.HtmlBinding;

public class htmlActivity extends BaseActivity {
    public HtmlBinding binding;


    public static final int FLAG_NONE = 0;

    @Override

    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131492897, null, false);
        int missingId = 2131296498;
        if ((NestedScrollView) y_2.q(view, 2131296498) != null) {
            missingId = 2131296851;
            TextView tv = (TextView) y_2.q(view, 2131296851);
            if (tv != null) {
                missingId = 2131296888;
                Toolbar toolbar = (Toolbar) y_2.q(view, 2131296888);
                if (toolbar != null) {
                    binding = new HtmlBinding((ConstraintLayout) view, tv, toolbar);
                }
            }
        }
        // every view of the layout is required
        if (binding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(view);


        binding.toolbar.setNavigationOnClickListener(v -> finish());
        String html = getIntent().getStringExtra("html");
        binding.tv.setText(html);

    }
}
