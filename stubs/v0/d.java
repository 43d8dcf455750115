// Stand-in for androidx.webkit.internal.WebViewFeatureInternal under its obfuscated name v0.d
// (AndroidX WebKit): a() is isSupportedByWebView. No WebView support library runs on this host,
// so no feature is supported.
package v0;

public enum d {
    FORCE_DARK;

    /** isSupportedByWebView. */
    public boolean a() {
        return false;
    }
}
