package com.elderex.search.myViews.layoutmanager;

public class NoScrollVerLayoutManager extends baseLinearLayoutManager {
    protected NoScrollVerLayoutManager() {
        super(0);
    }

    /**
     * Unlike the other no-scroll managers, canScrollHorizontally() returns true here; only canScrollVertically() is fixed to false.
     */
    @Override
    public final boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
