package app.rules.ui;

import android.view.View;

import app.binding.ListBinding;
import h0.c0_2;

/**
 * Holder for a group row. The constructor does not set binding.
 */
public final class GroupItemHolder extends c0_2 {
    public ListBinding binding;

    public GroupItemHolder(View view) {
        super(view);
    }
}
