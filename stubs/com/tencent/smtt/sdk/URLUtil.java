package com.tencent.smtt.sdk;

/**
 * Stand-in for the X5 web SDK's URLUtil (Tencent TBS); it answers as Android's own URLUtil does.
 */
public final class URLUtil {
    private URLUtil() {
    }

    public static String guessFileName(String url, String contentDisposition, String mimeType) {
        return android.webkit.URLUtil.guessFileName(url, contentDisposition, mimeType);
    }
}
