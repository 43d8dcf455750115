/*
 * Handles the update dialog's positive button: it opens the update info string through
 * HttpClient.openUrl, then closes the dialog only when the update is optional.
 */
package app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elderex.search.MainActivity;

import app.http.HttpClient;

public final class CopyClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final boolean isOldVersion;
    public final MainActivity activity;
    public final String updateInfo;

    public CopyClickListener(MainActivity activity, String updateInfo, boolean isOldVersion, AlertDialog dialog) {
        this.activity = activity;
        this.updateInfo = updateInfo;
        this.isOldVersion = isOldVersion;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int tab = MainActivity.defaultTab;
        HttpClient.openUrl(this.activity.context, this.updateInfo);
        // isOldVersion carries the forced flag from UpdateDialogRunnable, so a forced update keeps
        // the dialog on screen after opening the link.
        if (this.isOldVersion) {
            return;
        }
        this.dialog.dismiss();
    }
}
