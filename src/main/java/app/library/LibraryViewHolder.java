/*
 * Holds one library row; binding stays null until the adapter assigns its ListBinding after
 * construction.
 */
package app.library;

import android.view.View;

import app.binding.ListBinding;
import app.recycler.BaseViewHolder;

public final class LibraryViewHolder extends BaseViewHolder {
    /**
     * Set by the adapter right after construction.
     */
    public ListBinding binding;

    public LibraryViewHolder(View view) {
        super(view);
    }
}
