package core;

import android.view.View;

/**
 * Stand-in for AndroidX OnApplyWindowInsetsListener.
 */
public interface InsetsListener {
    WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets);
}
