/*
 * View holder for a rule row; its ItemBinding field is left null by the constructor.
 */
package app.rule.ui;

import android.view.View;

import recycler.BaseViewHolder;

import app.item.ItemBinding;

public final class RuleViewHolder extends BaseViewHolder {
    public ItemBinding binding;

    public RuleViewHolder(View view) {
        super(view);
    }
}
