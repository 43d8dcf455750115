// Stand-in for org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface (AndroidX
// WebKit boundary interfaces).
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebkitToCompatConverterBoundaryInterface {
    InvocationHandler convertSettings(android.webkit.WebSettings webSettings);
}
