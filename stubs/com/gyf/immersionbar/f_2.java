// Stand-in for ImmersionBar (com.geyifeng.immersionbar, an AAR built on AndroidX), under the
// obfuscated names the app uses: k(activity) = with, i(alpha, dark) = statusBarDarkFont,
// f(alpha, dark) = navigationBarDarkIcon, d() = init, h = the BarParams. init applies the bar
// colours and the icon darkness (with auto dark mode: dark icons on a light bar) to the window.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class f_2 {
    private final Activity activity;
    public final b_2 h = new b_2();
    private boolean statusBarDarkFont;
    private boolean navigationBarDarkIcon;

    private f_2(Activity activity) {
        this.activity = activity;
    }

    /** with(activity) */
    public static f_2 k(Activity activity) {
        return new f_2(activity);
    }

    /** statusBarDarkFont(dark, alpha) */
    public f_2 i(float alpha, boolean dark) {
        statusBarDarkFont = dark;
        return this;
    }

    /** navigationBarDarkIcon(dark, alpha) */
    public f_2 f(float alpha, boolean dark) {
        navigationBarDarkIcon = dark;
        return this;
    }

    /** init() */
    public void d() {
        if (h.h && h.a != Color.TRANSPARENT) {
            statusBarDarkFont = Color.luminance(h.a) > 0.5f;
        }
        if (h.i && h.b != Color.TRANSPARENT) {
            navigationBarDarkIcon = Color.luminance(h.b) > 0.5f;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(h.a);
        window.setNavigationBarColor(h.b);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = statusBarDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        flags = navigationBarDarkIcon ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
