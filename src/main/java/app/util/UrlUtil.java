/*
 * concat joins two strings with +; a null part becomes the text null.
 */
package app.util;

/**
 * String helpers.
 */
public final class UrlUtil {
    private UrlUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
