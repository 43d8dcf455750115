package com.elderex.search.myViews.layoutmanager;

public class NoScrollGridLayoutManager extends baseGridLayoutManager {
    protected NoScrollGridLayoutManager() {
        super(0);
    }

    /**
     * Both canScrollHorizontally() and canScrollVertically() return a fixed false; no state is consulted.
     */
    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
