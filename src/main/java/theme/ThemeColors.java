package theme;

import android.content.Context;

import com.bumptech.glide.c_2;

/**
 * Theme colour lookup under the name the popups use; the same lookup as c_2.r.
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    /** The colour the context's theme gives {@code attr}, or {@code defaultColor} when it gives none. */
    public static int getColor(Context context, int attr, int defaultColor) {
        return c_2.r(context, attr, defaultColor);
    }
}
