// Stand-in for AndroidX OnApplyWindowInsetsListener.
package core;

import android.view.View;

public interface InsetsListener {
    WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets);
}
