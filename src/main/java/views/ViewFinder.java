/*
 * Static helpers for screens: a view search that looks only below the root, and a screen-size test
 * based on the configuration's size bucket.
 */
package views;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

/**
 * View-binding lookups (androidx.viewbinding.ViewBindings.findChildViewById) and the large-screen
 * check the screens use.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * The view with the id among the root's descendants (not the root itself), or null.
     */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each direct child's findViewById also checks that child and its descendants, so the
            // first match in child order wins and the root's own id never matches.
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * Also returns null when nothing matches, so callers still have to check the result.
     */
    public static View requireView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /**
     * True on large and extra-large screens.
     */
    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits of screenLayout. The size values rise from small to
        // extra-large, so the >= LARGE test accepts both large and extra-large.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Uses exactly the same test as isTablet.
     */
    public static boolean isWideScreen(Context context) {
        return isTablet(context);
    }
}
