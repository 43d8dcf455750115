/*
 * Handles the update dialog's negative button. For a forced update it only shows a toast saying
 * the old version no longer works and leaves the dialog open. Otherwise it records the version as
 * ignored in the default MMKV store, confirms with a toast and dismisses the dialog.
 */
package app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elderex.search.MainActivity;
import com.tencent.mmkv.MMKV;

public final class IgnoreVersionClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final boolean isOldVersion;
    public final MainActivity activity;
    public final int versionCode;

    public IgnoreVersionClickListener(MainActivity activity, boolean isOldVersion, int versionCode, AlertDialog dialog) {
        this.activity = activity;
        this.isOldVersion = isOldVersion;
        this.versionCode = versionCode;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int tab = MainActivity.defaultTab;
        if (this.isOldVersion) {
            com.bumptech.glide.AppUtils.showToast(this.activity.context, "旧版本已不可用，请务必更新此版本");
            return;
        }
        this.activity.getClass();
        // The key joins the prefix and the code, e.g. versionCode 42 writes key version_42 with
        // the value false.
        MMKV.defaultMMKV().encode("version_" + this.versionCode, false);
        com.bumptech.glide.AppUtils.showToast(this.activity.context, "已忽略本版本更新");
        this.dialog.dismiss();
    }
}
