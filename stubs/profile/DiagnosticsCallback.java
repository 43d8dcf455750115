// Stand-in for AndroidX ProfileInstaller.DiagnosticsCallback.
package profile;

import java.io.Serializable;

public interface DiagnosticsCallback {
    void onInstallResult(int result, Serializable extra);

    void logProfileCompressed();
}
