/*
 * View holder for a search list item; the constructor leaves binding null, so it must be assigned
 * before use.
 */
package app.search.web;

import android.view.View;

import app.item.ItemBinding;
import app.recycler.BaseViewHolder;

public final class SearchItemHolder extends BaseViewHolder {
    public ItemBinding binding;

    public SearchItemHolder(View view) {
        super(view);
    }
}
