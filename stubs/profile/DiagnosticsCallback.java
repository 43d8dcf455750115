package profile;

import java.io.Serializable;

/**
 * Stand-in for AndroidX ProfileInstaller.DiagnosticsCallback.
 */
public interface DiagnosticsCallback {
    void onInstallResult(int result, Serializable extra);

    void logProfileCompressed();
}
