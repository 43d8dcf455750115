package app.rules.ui;

import android.view.View;

import app.item.ItemBinding;
import h0.c0_2;

/**
 * Holder for a chip row. The constructor does not set binding.
 */
public final class ChipItemHolder extends c0_2 {
    public ItemBinding binding;

    public ChipItemHolder(View view) {
        super(view);
    }
}
