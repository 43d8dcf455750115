// Stand-in for com.google.android.material.color.MaterialColors (Material Components): theme
// colours and colour lightness.
package com.google.android.material.color;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

public final class MaterialColors {
    private MaterialColors() {
    }

    /**
     * The colour the theme gives the attribute, or the default when the theme does not set it.
     */
    public static int getColor(Context context, int colorAttributeResId, int defaultValue) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(colorAttributeResId, value, true)) {
            return defaultValue;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        if (value.resourceId != 0) {
            return context.getColorStateList(value.resourceId).getDefaultColor();
        }
        return defaultValue;
    }

    /**
     * True when the colour is light, so dark text or icons belong on it.
     */
    public static boolean isColorLight(int color) {
        return color != 0 && Color.luminance(color) > 0.5f;
    }
}
