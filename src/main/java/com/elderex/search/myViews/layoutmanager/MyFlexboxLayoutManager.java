package com.elderex.search.myViews.layoutmanager;

import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

public class MyFlexboxLayoutManager extends FlexboxLayoutManager {
    protected MyFlexboxLayoutManager() {
        super(null, null, 0, 0);
    }


    /**
     * The RecyclerView.LayoutParams check comes before the MarginLayoutParams check, so a params
     * object matching both takes the RecyclerView.LayoutParams constructor. All three branches set
     * the same six values; keep them identical when changing any one.
     */
    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof RecyclerView.LayoutParams) {
            LayoutParams flexParams = new LayoutParams((RecyclerView.LayoutParams) params);
            flexParams.e = 0.0F;
            flexParams.f = 1.0F;
            flexParams.g = -1;
            flexParams.h = -1.0F;
            flexParams.k = 16777215;
            flexParams.l = 16777215;
            return flexParams;
        } else if (params instanceof ViewGroup.MarginLayoutParams) {
            LayoutParams flexParams = new LayoutParams((ViewGroup.MarginLayoutParams) params);
            flexParams.e = 0.0F;
            flexParams.f = 1.0F;
            flexParams.g = -1;
            flexParams.h = -1.0F;
            flexParams.k = 16777215;
            flexParams.l = 16777215;
            return flexParams;
        } else {
            LayoutParams flexParams = new LayoutParams(params);
            flexParams.e = 0.0F;
            flexParams.f = 1.0F;
            flexParams.g = -1;
            flexParams.h = -1.0F;
            flexParams.k = 16777215;
            flexParams.l = 16777215;
            return flexParams;
        }
    }
}
