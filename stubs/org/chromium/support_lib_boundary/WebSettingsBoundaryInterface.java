// Stand-in for org.chromium.support_lib_boundary.WebSettingsBoundaryInterface (AndroidX WebKit
// boundary interfaces).
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setForceDark(int forceDarkMode);
}
