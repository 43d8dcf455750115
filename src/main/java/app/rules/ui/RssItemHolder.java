package app.rules.ui;

import android.view.View;

import app.item.ItemBinding;
import h0.c0_2;

/**
 * Holder for a subscription row. The constructor does not set binding.
 */
public final class RssItemHolder extends c0_2 {
    public ItemBinding binding;

    public RssItemHolder(View view) {
        super(view);
    }
}
