// Stand-in for ImmersionBar's BarParams (com.geyifeng.immersionbar, an AAR built on AndroidX): the
// bar colours and the auto dark mode (with its alpha) for the status/navigation bar icons.
package com.gyf.immersionbar;

public class BarParams {
    public int statusBarColor;
    public int navigationBarColor;
    public boolean autoStatusBarDarkModeEnable;
    public boolean autoNavigationBarDarkModeEnable;
    public float autoStatusBarDarkModeAlpha;
    public float autoNavigationBarDarkModeAlpha;
}
