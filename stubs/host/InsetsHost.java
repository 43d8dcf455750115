package host;

import android.view.View;

/**
 * Stand-in for AndroidX SoftwareKeyboardControllerCompat: the view the insets controller serves.
 */
public final class InsetsHost {
    public final View view;

    public InsetsHost(View view) {
        this.view = view;
    }
}
