/*
 * View holder carrying a GroupRowBinding that stays null until a caller assigns it after
 * construction.
 */
package app.rules.ui;

import android.view.View;

import databinding.GroupRowBinding;
import recycler.BaseViewHolder;

public final class SortItemHolder extends BaseViewHolder {
    public GroupRowBinding binding;

    public SortItemHolder(View view) {
        super(view);
    }
}
