/*
 * Turns dp into whole pixels by display density, rounding half up: 10 dp at density 2.75 gives 28.
 */
package util;

import android.content.Context;

/**
 * Converts dp to pixels for the popups.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
