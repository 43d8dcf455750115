// Stand-in for AndroidX WindowInsetsControllerCompat.Impl below API 23, where status bars cannot
// be light.
package viewcompat;

import android.view.Window;

import compat.ViewHelper;
import host.InsetsHost;

public class InsetsControllerLegacy extends ViewHelper {
    public final Window window;
    public final InsetsHost host;

    public InsetsControllerLegacy(Window window, InsetsHost host) {
        this.window = window;
        this.host = host;
    }

    @Override
    public void setAppearanceLightStatusBars(boolean light) {
    }

    @Override
    public boolean isAppearanceLightStatusBars() {
        return false;
    }
}
