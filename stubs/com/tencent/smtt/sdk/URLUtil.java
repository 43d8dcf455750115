// Stand-in for the X5 web SDK's URLUtil (Tencent TBS); it answers as Android's own URLUtil does.
package com.tencent.smtt.sdk;

public final class URLUtil {
    private URLUtil() {
    }

    public static String guessFileName(String url, String contentDisposition, String mimeType) {
        return android.webkit.URLUtil.guessFileName(url, contentDisposition, mimeType);
    }
}
