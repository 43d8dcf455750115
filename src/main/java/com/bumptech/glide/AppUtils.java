/*
 * Static helpers only; the private constructor prevents instances.
 */
package com.bumptech.glide;

import android.content.Context;
import android.widget.Toast;

import java.util.Locale;

/**
 * App utilities: a short toast and a readable file size.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A byte count as B, KB, MB or GB, e.g. 1536 gives "1.50KB". A negative count (size unknown)
     * gives "未知".
     */
    public static String formatSize(long size) {
        if (size < 0) {
            return "未知";
        }
        if (size < 1024) {
            // Below 1024 the count stays whole bytes, e.g. 512 gives "512B".
            return size + "B";
        }
        if (size < 1024L * 1024) {
            // Locale.ROOT keeps the dot as the decimal separator whatever the device language.
            return String.format(Locale.ROOT, "%.2fKB", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.ROOT, "%.2fMB", size / (1024.0 * 1024));
        }
        // Sizes of 1024 MB and more end here, e.g. 3221225472 gives "3.00GB".
        return String.format(Locale.ROOT, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
