/*
 * Static helper only; the private constructor prevents instances.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App utility: the check whether an app is installed.
 */
public final class InstalledApps {

    private InstalledApps() {
    }

    /**
     * True when the package is installed (and visible to this app).
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra details, since only whether the lookup succeeds matters; an
            // unknown package throws NameNotFoundException, which means not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
