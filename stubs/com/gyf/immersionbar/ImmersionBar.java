// Stand-in for ImmersionBar (com.geyifeng.immersionbar, an AAR built on AndroidX): init applies
// the bar colours and the icon darkness (with auto dark mode: dark icons on a light bar) to the
// window.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;
    public final BarParams mBarParams = new BarParams();
    private boolean statusBarDarkFont;
    private boolean navigationBarDarkIcon;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * The alpha is ignored in this stub, while ImmersionBar uses it to dim the status bar on
     * devices that cannot show dark icons.
     */
    public ImmersionBar statusBarDarkFont(boolean dark, float alpha) {
        statusBarDarkFont = dark;
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean dark, float alpha) {
        navigationBarDarkIcon = dark;
        return this;
    }

    public void init() {
        if (mBarParams.autoStatusBarDarkModeEnable && mBarParams.statusBarColor != Color.TRANSPARENT) {
            statusBarDarkFont = Color.luminance(mBarParams.statusBarColor) > 0.5f;
        }
        if (mBarParams.autoNavigationBarDarkModeEnable && mBarParams.navigationBarColor != Color.TRANSPARENT) {
            navigationBarDarkIcon = Color.luminance(mBarParams.navigationBarColor) > 0.5f;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(mBarParams.statusBarColor);
        window.setNavigationBarColor(mBarParams.navigationBarColor);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = statusBarDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        flags = navigationBarDarkIcon ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
