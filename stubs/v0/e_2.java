// Stand-in for androidx.webkit.internal.WebViewGlueCommunicator's holder under its obfuscated name
// v0.e_2 (AndroidX WebKit): a.b is the WebView's compat converter, which this host has not.
package v0;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class e_2 {
    public static final e_2 a = new e_2();

    /**
     * Always null here, whereas AndroidX obtains the converter from the WebView provider.
     */
    public final WebkitToCompatConverterBoundaryInterface b = null;
}
