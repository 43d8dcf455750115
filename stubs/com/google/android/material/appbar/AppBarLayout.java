// Type-level stand-in for com.google.android.material.appbar.AppBarLayout (Material Components),
// named in a library-internal branch of TaggedDispatcher: a vertical bar whose last insets are g
// and whose status-bar foreground is u.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import core.WindowInsetsCompat;

public class AppBarLayout extends LinearLayout {
    public WindowInsetsCompat g;
    public Drawable u;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public int getTopInset() {
        return g == null ? 0 : g.getSystemWindowInsetTop();
    }
}
