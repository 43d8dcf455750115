/*
 * Holds the subscription manager screen's views for the code that drives that screen.
 */
package common;

import android.view.View;

/**
 * View binding of the subscription manager screen: empty-state layout, list and toolbar.
 */
public final class ActivityHelper {
    /**
     * The fields are typed Object although the constructor takes View, so every reader has to cast
     * before it uses one.
     */
    public final Object root;
    public final Object emptyLayout;
    public final Object recyclerView;
    public final Object toolbar;
    public final int kind;

    public ActivityHelper(View root, View emptyLayout, View recyclerView, View toolbar, int kind) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.kind = kind;
    }
}
