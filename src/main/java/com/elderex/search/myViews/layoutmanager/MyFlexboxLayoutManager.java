package com.elderex.search.myViews.layoutmanager;

import Z0.d;

import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayoutManager;

import h0.M_2;

public class MyFlexboxLayoutManager extends FlexboxLayoutManager {
    protected MyFlexboxLayoutManager() {
        super(null, null, 0, 0);
    }


    /**
     * The M_2 check comes before the MarginLayoutParams check, so a params object matching both
     * takes the M_2 constructor. All three branches set the same six values; keep them identical
     * when changing any one.
     */
    @Override
    public final M_2 u(ViewGroup.LayoutParams params) {
        if (params instanceof M_2) {
            d flexParams = new d((M_2) params);
            flexParams.e = 0.0F;
            flexParams.f = 1.0F;
            flexParams.g = -1;
            flexParams.h = -1.0F;
            flexParams.k = 16777215;
            flexParams.l = 16777215;
            return flexParams;
        } else if (params instanceof ViewGroup.MarginLayoutParams) {
            d flexParams = new d((ViewGroup.MarginLayoutParams) params);
            flexParams.e = 0.0F;
            flexParams.f = 1.0F;
            flexParams.g = -1;
            flexParams.h = -1.0F;
            flexParams.k = 16777215;
            flexParams.l = 16777215;
            return flexParams;
        } else {
            d flexParams = new d(params);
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
