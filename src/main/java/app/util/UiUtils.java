/*
 * Holds a static busy flag shared across the app and a keyboard toggle.
 */
package app.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Small screen helpers of the search screen.
 */
public class UiUtils {
    // Cleared by ResetFlagTask.
    public static boolean busy = false;

    /**
     * Shows the soft keyboard when hidden, hides it when shown.
     */
    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // No show or hide flags are passed, so the system decides which way to toggle.
        imm.toggleSoftInput(0, 0);
    }
}
