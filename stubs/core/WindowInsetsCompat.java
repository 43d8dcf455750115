// Stand-in for AndroidX WindowInsetsCompat: wraps the platform insets. As an OffsetProvider its
// offset is the system window inset at the top (what the bottom sheet pads below).
package core;

import android.view.WindowInsets;

import java.util.Objects;

import viewcompat.OffsetProvider;

public final class WindowInsetsCompat implements OffsetProvider {
    public final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public int getSystemWindowInsetTop() {
        return insets == null ? 0 : insets.getSystemWindowInsetTop();
    }

    @Override
    public int getOffset() {
        return getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsCompat && Objects.equals(insets, ((WindowInsetsCompat) o).insets);
    }

    @Override
    public int hashCode() {
        return insets == null ? 0 : insets.hashCode();
    }
}
