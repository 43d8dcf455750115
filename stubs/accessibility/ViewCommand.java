// Stand-in for AndroidX AccessibilityViewCommand, as the code implements it (the dismiss command).
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean dismissView(View view);
}
