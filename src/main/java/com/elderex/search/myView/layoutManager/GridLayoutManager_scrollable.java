/*
 * A GridLayoutManager whose vertical scrolling can be switched off through scrollEnabled and which
 * never runs predictive item animations.
 */
package com.elderex.search.myView.layoutManager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridLayoutManager_scrollable extends GridLayoutManager {
    public boolean scrollEnabled = true;

    public GridLayoutManager_scrollable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public final boolean canScrollVertically() {
        // With scrolling disabled it reports false even in vertical orientation; otherwise
        // GridLayoutManager answers by its orientation.
        if (!scrollEnabled) return false;
        return super.canScrollVertically();
    }
}
