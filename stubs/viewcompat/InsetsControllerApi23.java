// Stand-in for AndroidX WindowInsetsControllerCompat.Impl23: light status bars through the decor
// view's system UI flag.
package viewcompat;

import android.view.View;
import android.view.Window;

import compat.ViewHelper;
import host.InsetsHost;

public class InsetsControllerApi23 extends ViewHelper {
    public final Window window;
    public final InsetsHost host;

    public InsetsControllerApi23(Window window, InsetsHost host) {
        this.window = window;
        this.host = host;
    }

    @Override
    public void setAppearanceLightStatusBars(boolean light) {
        View decor = this.window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only toggles the flag; AndroidX Impl23 also clears FLAG_TRANSLUCENT_STATUS and sets
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS when light.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public boolean isAppearanceLightStatusBars() {
        return (this.window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }
}
