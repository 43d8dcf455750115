/*
 * Shows an HTML string, passed in the launching Intent under the "html" extra, as plain text in a
 * scrollable screen whose toolbar navigation button closes it. onCreate inflates the layout by
 * hand, checks that each required child view exists, builds an HtmlBinding from them, and only
 * then sets the content view and reads the extra.
 */
package com.elderex.search.browse;

import com.elderex.search.R;
import androidx.viewbinding.ViewBindings;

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



    @Override

    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_html, null, false);
        // missingId is moved forward before each lookup, so a failed lookup leaves it naming that
        // view; for example, a missing toolbar leaves it at R.id.toolbar for the exception below.
        int missingId = R.id.search_input;
        if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.search_input) != null) {
            missingId = R.id.text_html;
            TextView tv = (TextView) ViewBindings.findChildViewById(view, R.id.text_html);
            if (tv != null) {
                missingId = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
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
