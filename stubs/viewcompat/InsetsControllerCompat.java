// Stand-in for AndroidX WindowInsetsControllerCompat(Window, View): picks the controller for the
// platform level and keeps it in {@code controller} (a compat.ViewHelper).
package viewcompat;

import android.os.Build;
import android.view.View;
import android.view.Window;

import host.InsetsHost;

/**
 * Has no public methods; AndroidX's compat class exposes setAppearanceLightStatusBars itself and
 * passes it to its controller.
 */
public final class InsetsControllerCompat {
    public final Object controller;

    public InsetsControllerCompat(Window window, View view) {
        InsetsHost host = new InsetsHost(view);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            InsetsControllerApi30 api30 = new InsetsControllerApi30(window.getInsetsController(), host);
            api30.window = window;
            this.controller = api30;
        } else if (sdk >= 26) {
            this.controller = new InsetsControllerApi26(window, host);
        } else if (sdk >= 23) {
            this.controller = new InsetsControllerApi23(window, host);
        } else {
            this.controller = new InsetsControllerLegacy(window, host);
        }
    }
}
