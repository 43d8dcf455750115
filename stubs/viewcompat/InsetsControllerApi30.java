// Stand-in for AndroidX WindowInsetsControllerCompat.Impl30: light status bars through the
// platform WindowInsetsController.
package viewcompat;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import compat.ViewHelper;
import host.InsetsHost;

public class InsetsControllerApi30 extends ViewHelper {
    public final WindowInsetsController insetsController;
    public final InsetsHost host;
    public Window window;

    public InsetsControllerApi30(WindowInsetsController insetsController, InsetsHost host) {
        this.insetsController = insetsController;
        this.host = host;
    }

    @Override
    public void setAppearanceLightStatusBars(boolean light) {
        if (this.window != null) {
            View decor = this.window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (this.insetsController != null) {
            this.insetsController.setSystemBarsAppearance(light ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
    }

    @Override
    public boolean isAppearanceLightStatusBars() {
        if (this.insetsController != null) {
            return (this.insetsController.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
        }
        // Falls back to the decor view's flag when there is no controller; AndroidX Impl30 reads
        // only the WindowInsetsController.
        return this.window != null && (this.window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }
}
