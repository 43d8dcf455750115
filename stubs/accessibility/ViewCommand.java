package accessibility;

import android.view.View;

/**
 * Stand-in for AndroidX AccessibilityViewCommand, as the code implements it (the dismiss command).
 */
public interface ViewCommand {
    boolean dismissView(View view);
}
