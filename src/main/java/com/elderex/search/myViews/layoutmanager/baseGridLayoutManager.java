package com.elderex.search.myViews.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

public class baseGridLayoutManager extends GridLayoutManager {
    public baseGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Index errors during layout are logged instead of crashing the list.
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from the superclass still
        // reaches the caller.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes spanCount straight to the superclass; NoScrollGridLayoutManager uses it with 0.
     */
    public baseGridLayoutManager(int spanCount) {
        super(spanCount);
    }
}
