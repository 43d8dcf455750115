/*
 * View holder carrying an ItemBinding that stays null until a caller assigns it.
 */
package app.rules.ui;

import android.view.View;

import app.item.ItemBinding;
import recycler.BaseViewHolder;

public final class RssItemHolder extends BaseViewHolder {
    public ItemBinding binding;

    public RssItemHolder(View view) {
        super(view);
    }
}
