// Stand-in for ImmersionBar's BarParams (com.geyifeng.immersionbar, an AAR built on AndroidX),
// under the obfuscated names the app uses: a = status bar colour, b = navigation bar colour,
// h/i = auto dark mode for the status/navigation bar icons, j/k = the alpha given with them.
package com.gyf.immersionbar;

public class b_2 {
    public int a;
    public int b;
    public boolean h;
    public boolean i;
    public float j;
    public float k;
}
