// Stand-in for AndroidX SoftwareKeyboardControllerCompat: the view the insets controller serves.
package host;

import android.view.View;

public final class InsetsHost {
    public final View view;

    public InsetsHost(View view) {
        this.view = view;
    }
}
