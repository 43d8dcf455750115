/*
 * View holder carrying a ListBinding that stays null until a caller assigns it after construction.
 */
package app.rules.ui;

import android.view.View;

import app.binding.ListBinding;
import recycler.BaseViewHolder;

public final class GroupItemHolder extends BaseViewHolder {
    public ListBinding binding;

    public GroupItemHolder(View view) {
        super(view);
    }
}
