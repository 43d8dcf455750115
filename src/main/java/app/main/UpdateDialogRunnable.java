/*
 * Builds and shows the new-version dialog for the MainActivity held by a TaggedDispatcher. The
 * title is the version name after a "new version found" text. The message is the download URL, and
 * the buttons read "update app" and "ignore this version". After show, the positive button gets a
 * CopyClickListener with updateInfo. The negative button gets an IgnoreVersionClickListener with
 * the version code. Both receive the forced flag.
 */
package app.main;

import app.metadata.TaggedDispatcher;

import com.elderex.search.MainActivity;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

public final class UpdateDialogRunnable implements Runnable {
    public final String downloadUrl;
    public final int forceUpdate;
    public final TaggedDispatcher dispatcher;
    public final String updateInfo;
    public final int versionCode;
    public final String versionName;

    public UpdateDialogRunnable(TaggedDispatcher dispatcher, String updateInfo, String versionName, int versionCode, int forceUpdate, String downloadUrl) {
        this.dispatcher = dispatcher;
        this.updateInfo = updateInfo;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.forceUpdate = forceUpdate;
        this.downloadUrl = downloadUrl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaggedDispatcher taggedDispatcher = this.dispatcher;
        taggedDispatcher.getClass();
        int tab = MainActivity.defaultTab;
        // The dispatcher's target must be a MainActivity; any other type throws ClassCastException
        // here.
        MainActivity mainActivity = (MainActivity) taggedDispatcher.target;
        mainActivity.getClass();
        // Only forceUpdate equal to 1 counts as forced; 0 or any other value makes the update
        // optional.
        boolean forced = this.forceUpdate == 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity.context);
        StringBuilder sb = new StringBuilder("发现新版本");
        sb.append(this.versionName);
        AlertController.AlertParams params = builder.P;
        params.mTitle = sb.toString();
        params.mMessage = this.downloadUrl;
        // A forced dialog cannot be dismissed with the back key or a touch outside it.
        params.mCancelable = !forced;
        params.mPositiveButtonText = "更新应用";
        params.mPositiveButtonListener = new NoOpClickListener();
        params.mNegativeButtonText = "忽略此版本";
        params.mNegativeButtonListener = new NoOpClickListener();
        AlertDialog dialog = builder.create();
        // The button views exist only after show builds the dialog's content, so the listeners
        // below must be set after this call.
        dialog.show();
        AlertController controller = dialog.mAlert;
        // the buttons get their own listeners so a click does not always close the dialog
        controller.mButtonPositive.setOnClickListener(new CopyClickListener(mainActivity, this.updateInfo, forced, dialog));
        controller.mButtonNegative.setOnClickListener(new IgnoreVersionClickListener(mainActivity, forced, this.versionCode, dialog));
    }
}
