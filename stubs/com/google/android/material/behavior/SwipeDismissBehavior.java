// Type-level stand-in for com.google.android.material.behavior.SwipeDismissBehavior (Material
// Components), named in a library-internal branch of TaggedDispatcher: w(View) is
// canSwipeDismissView, e the swipe direction, b the dismiss listener.
package com.google.android.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.listeners.DismissListener;

public class SwipeDismissBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public int e = 2;
    public DismissListener b;

    /** canSwipeDismissView. */
    public boolean w(View view) {
        return true;
    }
}
