package app.rule.ui;

import android.view.View;

import h0.c0_2;

import app.row.ItemRowBinding;

/**
 * Group row holder; binding is assigned after construction, not here.
 */
public final class GroupViewHolder extends c0_2 {
    public ItemRowBinding binding;

    public GroupViewHolder(View view) {
        super(view);
    }
}
