// Stand-in for the X5 web SDK's DownloadListener (Tencent TBS): the stand-in WebView hands it a
// response that is a download (Content-Disposition attachment or a non-text content type).
package com.tencent.smtt.sdk;

public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
