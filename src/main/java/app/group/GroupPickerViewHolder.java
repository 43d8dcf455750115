/*
 * Holds one group picker row. binding is null between construction and the adapter's assignment,
 * so it cannot be read in the constructor.
 */
package app.group;

import android.view.View;

import app.item.ItemBinding;
import app.recycler.BaseViewHolder;

public final class GroupPickerViewHolder extends BaseViewHolder {
    /**
     * Set by the adapter right after construction.
     */
    public ItemBinding binding;

    public GroupPickerViewHolder(View view) {
        super(view);
    }
}
