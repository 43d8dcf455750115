// Type-level stand-in for com.google.android.material.behavior.SwipeDismissBehavior (Material
// Components), named in a library-internal branch of TaggedDispatcher: e is the swipe
// direction, b the dismiss listener.
package com.google.android.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.listeners.DismissListener;

public class SwipeDismissBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public int e = 2;
    public DismissListener b;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
