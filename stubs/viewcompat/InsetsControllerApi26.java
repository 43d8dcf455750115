// Stand-in for AndroidX WindowInsetsControllerCompat.Impl26 (status bars as Impl23).
package viewcompat;

import android.view.Window;

import host.InsetsHost;

public class InsetsControllerApi26 extends InsetsControllerApi23 {
    public InsetsControllerApi26(Window window, InsetsHost host) {
        super(window, host);
    }
}
