package app.rules.ui;

import android.view.View;

import app.binding.GroupRowBinding;
import h0.c0_2;

/**
 * Holder for a sort-list row. The constructor does not set binding.
 */
public final class SortItemHolder extends c0_2 {
    public GroupRowBinding binding;

    public SortItemHolder(View view) {
        super(view);
    }
}
