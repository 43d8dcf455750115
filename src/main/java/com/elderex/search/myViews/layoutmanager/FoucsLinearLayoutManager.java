package com.elderex.search.myViews.layoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FoucsLinearLayoutManager extends baseLinearLayoutManager {
    public FoucsLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Both overrides return false whatever the child, rectangle or flags are, and the superclass
     * versions are never run.
     */
    @Override
    public final boolean t0(RecyclerView parent, View child, Rect rect, boolean immediate) {
        return false;
    }

    @Override
    public final boolean u0(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        return false;
    }
}
