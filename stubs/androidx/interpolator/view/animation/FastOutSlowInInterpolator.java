// Stand-in for androidx.interpolator.view.animation.FastOutSlowInInterpolator (AndroidX
// Interpolator): the Material standard curve, cubic-bezier(0.4, 0, 0.2, 1).
package androidx.interpolator.view.animation;

import android.view.animation.PathInterpolator;

public class FastOutSlowInInterpolator extends PathInterpolator {
    public FastOutSlowInInterpolator() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
