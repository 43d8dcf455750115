package app.rule.ui;

import android.view.View;

import h0.c0_2;

import app.item.ItemBinding;

/**
 * Rule row holder; binding is assigned after construction, not here.
 */
public final class RuleViewHolder extends c0_2 {
    public ItemBinding binding;

    public RuleViewHolder(View view) {
        super(view);
    }
}
