// Stand-in for androidx.webkit.internal.WebViewFeatureInternal (AndroidX WebKit). No WebView
// support library runs on this host, so no feature is supported.
package androidx.webkit.internal;

public enum WebViewFeatureInternal {
    FORCE_DARK;

    public boolean isSupportedByWebView() {
        // AndroidX instead asks the installed WebView.
        return false;
    }
}
