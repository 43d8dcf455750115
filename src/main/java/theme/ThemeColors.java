/*
 * Looks up colours from the current theme.
 */
package theme;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/**
 * Theme colour lookup under the name the popups use; the same lookup as MaterialColors.getColor.
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    /** The colour the context's theme gives {@code attr}, or {@code defaultColor} when it gives none. */
    public static int getColor(Context context, int attr, int defaultColor) {
        // A plain pass-through, so a missing attribute gives defaultColor and does not throw.
        return MaterialColors.getColor(context, attr, defaultColor);
    }
}
