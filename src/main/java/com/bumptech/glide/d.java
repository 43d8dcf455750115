package com.bumptech.glide;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

/**
 * App utilities that the code calls under this obfuscated name: motion values from the theme and
 * the check whether an app is installed.
 */
public final class d {

    private d() {
    }

    /**
     * The duration the theme gives the attribute, or the default when the theme does not set it.
     */
    public static int L(Context context, int attr, int defaultDuration) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_DEC) {
            return value.data;
        }
        return defaultDuration;
    }

    /**
     * The interpolator resource the theme gives the attribute, or the default when it sets none.
     */
    public static TimeInterpolator M(Context context, int attr, TimeInterpolator defaultInterpolator) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            try {
                return AnimationUtils.loadInterpolator(context, value.resourceId);
            } catch (RuntimeException e) {
                return defaultInterpolator;
            }
        }
        return defaultInterpolator;
    }

    /**
     * True when the package is installed (and visible to this app).
     */
    public static boolean e(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
