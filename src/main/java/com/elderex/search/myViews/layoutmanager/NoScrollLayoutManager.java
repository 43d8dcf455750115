package com.elderex.search.myViews.layoutmanager;

public class NoScrollLayoutManager extends baseLinearLayoutManager {
    public NoScrollLayoutManager(int orientation) {
        super(orientation);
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
