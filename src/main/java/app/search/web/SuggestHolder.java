/*
 * Recycler view holder for a suggestion row; its SuggestItemBinding field is filled in after
 * construction.
 */
package app.search.web;

import android.view.View;

import app.binding.SuggestItemBinding;

import app.recycler.BaseViewHolder;

public final class SuggestHolder extends BaseViewHolder {
    public SuggestItemBinding binding;
    public SuggestHolder(View itemView) {
        super(itemView);
    }
}
