// Stand-in for AndroidX ViewCompat: its per-view cache and offsetLeftAndRight.
package core;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static WeakHashMap viewCache = new WeakHashMap();

    private ViewCompat() {
    }

    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
