/*
 * Recycler view holder whose TaggedDispatcher binding field is set after construction by the code
 * that creates it.
 */
package app.search.web;

import android.view.View;

import app.metadata.TaggedDispatcher;

import app.recycler.BaseViewHolder;

public final class ProgressItemHolder extends BaseViewHolder {
    public TaggedDispatcher binding;
    public ProgressItemHolder(View itemView) {
        super(itemView);
    }
}
