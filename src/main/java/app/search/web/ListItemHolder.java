/*
 * Recycler view holder that carries a ListBinding for its row, assigned after construction.
 */
package app.search.web;

import android.view.View;

import app.binding.ListBinding;

import app.recycler.BaseViewHolder;

public final class ListItemHolder extends BaseViewHolder {
    public ListBinding binding;
    public ListItemHolder(View itemView) {
        super(itemView);
    }
}
