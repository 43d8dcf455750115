// Stand-in for com.google.android.material.motion.MotionUtils (Material Components): motion
// values from the theme.
package com.google.android.material.motion;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

public final class MotionUtils {
    private MotionUtils() {
    }

    /**
     * The duration the theme gives the attribute, or the default when the theme does not set it.
     */
    public static int resolveThemeDuration(Context context, int attrResId, int defaultDuration) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrResId, value, true) && value.type == TypedValue.TYPE_INT_DEC) {
            return value.data;
        }
        return defaultDuration;
    }

    /**
     * The interpolator resource the theme gives the attribute, or the default when it sets none.
     */
    public static TimeInterpolator resolveThemeInterpolator(Context context, int attrResId, TimeInterpolator defaultInterpolator) {
        TypedValue value = new TypedValue();
        // This reads only a resource reference and falls back on any load failure, whereas the
        // library also parses cubic-bezier or path strings and throws on bad ones.
        if (context.getTheme().resolveAttribute(attrResId, value, true) && value.resourceId != 0) {
            try {
                return AnimationUtils.loadInterpolator(context, value.resourceId);
            } catch (RuntimeException e) {
                return defaultInterpolator;
            }
        }
        return defaultInterpolator;
    }
}
