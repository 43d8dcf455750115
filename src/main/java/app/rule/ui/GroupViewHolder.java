/*
 * View holder for a group row; its ItemRowBinding field is left null by the constructor.
 */
package app.rule.ui;

import android.view.View;

import recycler.BaseViewHolder;

import app.row.ItemRowBinding;

public final class GroupViewHolder extends BaseViewHolder {
    public ItemRowBinding binding;

    public GroupViewHolder(View view) {
        super(view);
    }
}
