// Stand-in for Material's AnimationUtils (obfuscated as b1.a_2): the shared interpolators.
package b1;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

public final class a_2 {
    /** LINEAR_INTERPOLATOR */
    public static final TimeInterpolator a = new LinearInterpolator();
    /** LINEAR_OUT_SLOW_IN_INTERPOLATOR */
    public static final TimeInterpolator d = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);

    private a_2() {
    }
}
