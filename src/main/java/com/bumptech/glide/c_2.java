/*
 * Stateless static helpers; the private constructor prevents instances.
 */
package com.bumptech.glide;

import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * App utilities that the code calls under this short name: a one-element list, writing a text
 * file and the web view dark-mode feature check.
 */
public final class c_2 {

    private c_2() {
    }

    public static List D(Object element) {
        // The list is immutable and holds exactly one element, which may be null.
        return Collections.singletonList(element);
    }

    /**
     * Writes the text to the file at the path, creating missing parent folders. A failure is
     * printed.
     */
    public static void writeText(String path, String text) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Folders are created only when missing, and the result of mkdirs is not checked; if they
        // cannot be made, opening the stream fails and the failure is printed below.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // An existing file is replaced, not appended to, and the stream is closed on every path;
        // the text is written as UTF-8.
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
    public static boolean canForceDark() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
