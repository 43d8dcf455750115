/*
 * View holder carrying a RuleRowBinding, which stays null until a caller assigns it after
 * construction.
 */
package app.rules.ui;

import android.view.View;

import databinding.RuleRowBinding;
import recycler.BaseViewHolder;

public final class RuleItemHolder extends BaseViewHolder {
    public RuleRowBinding binding;

    public RuleItemHolder(View view) {
        super(view);
    }
}
