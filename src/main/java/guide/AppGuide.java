/*
 * Keeps the first-search guide's shown state and the step that runs before it opens.
 */
package guide;

import android.content.Context;

import app.util.UiUtils;

/**
 * The first-search guide: whether it was shown in this run, and the keyboard toggle used before
 * it opens.
 */
public class AppGuide {
    /**
     * A static flag with no persistence, so it starts false again whenever the process restarts.
     */
    public static boolean guideShown = false;

    public static void openGuide(Context context) {
        UiUtils.toggleKeyboard(context);
    }
}
