package app.library;

import android.view.View;

import app.binding.ActivityHelper;
import app.recycler.BaseViewHolder;

public final class LibraryViewHolder extends BaseViewHolder {
    /**
     * Set by the adapter right after construction.
     */
    public ActivityHelper binding;

    public LibraryViewHolder(View view) {
        super(view);
    }
}
