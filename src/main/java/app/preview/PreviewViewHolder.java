/*
 * Holder of a preview grid row; its binding stays null until the adapter sets it, so reading it
 * earlier fails.
 */
package app.preview;

import android.view.View;

import app.recycler.BaseViewHolder;
import app.row.ItemRowBinding;

public final class PreviewViewHolder extends BaseViewHolder {
    /**
     * Set by the adapter right after construction.
     */
    public ItemRowBinding binding;

    public PreviewViewHolder(View view) {
        super(view);
    }
}
