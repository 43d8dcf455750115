package com.elderex.search.myViews.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

public class baseLinearLayoutManager extends LinearLayoutManager {
    public baseLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Passes the orientation straight to the superclass; the rule list activities use 1 and
     * NoScrollVerLayoutManager uses 0.
     */
    public baseLinearLayoutManager(int orientation) {
        super(orientation);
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
}
