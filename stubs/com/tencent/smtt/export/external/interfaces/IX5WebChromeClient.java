// Stand-in for the X5 web SDK's IX5WebChromeClient (Tencent TBS); only its CustomViewCallback,
// which a full-screen view's owner calls when the view is hidden, is used.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
