// Stand-in for androidx.constraintlayout.widget.ConstraintLayout.LayoutParams under its obfuscated
// name e_2 (AndroidX ConstraintLayout): E is horizontalBias (negative: unset).
package z;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class e_2 extends FrameLayout.LayoutParams {
    public float E = -1f;

    public e_2(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public e_2(int width, int height) {
        super(width, height);
    }

    public e_2(ViewGroup.LayoutParams source) {
        super(source);
    }
}
