package app.rules.ui;

import android.view.View;

import app.binding.RuleItemBinding;
import h0.c0_2;

/**
 * Holder for a rule row. The constructor does not set binding.
 */
public final class RuleItemHolder extends c0_2 {
    public RuleItemBinding binding;

    public RuleItemHolder(View view) {
        super(view);
    }
}
