package com.bumptech.glide;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * App utilities that the code calls under this obfuscated name: theme colours, colour lightness,
 * a one-element list, writing a text file and the web view dark-mode feature check.
 */
public final class c_2 {

    private c_2() {
    }

    /**
     * The colour the theme gives the attribute, or the default when the theme does not set it.
     */
    public static int r(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        if (value.resourceId != 0) {
            return context.getColorStateList(value.resourceId).getDefaultColor();
        }
        return defaultColor;
    }

    /**
     * True when the colour is light, so dark text or icons belong on it.
     */
    public static boolean z(int color) {
        return color != 0 && Color.luminance(color) > 0.5f;
    }

    public static List D(Object element) {
        return Collections.singletonList(element);
    }

    /**
     * Writes the text to the file at the path, creating missing parent folders. A failure is
     * printed.
     */
    public static void J(String path, String text) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Whether the web view can be forced dark: the platform supports it from Android 10.
     */
    public static boolean A() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
