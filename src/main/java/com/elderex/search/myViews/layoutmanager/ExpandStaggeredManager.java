package com.elderex.search.myViews.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import h0.U_2;
import h0.Z_2;

public class ExpandStaggeredManager extends StaggeredGridLayoutManager {
    public ExpandStaggeredManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Layout errors are logged instead of crashing the list.
    @Override
    public final void j0(U_2 recycler, Z_2 state) {
        // Calls c1 with true instead of the superclass j0. It catches every Exception, a wider
        // guard than the IndexOutOfBoundsException-only one in the base managers.
        try {
            this.c1(recycler, state, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Any exception from the superclass n0 is logged and swallowed, so the caller sees a normal
     * return.
     */
    @Override
    public final void n0(int position) {
        try {
            super.n0(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
