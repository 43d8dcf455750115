/*
 * Shows the app's dialogs from static helpers. Each helper hands an AlertDialogTask or
 * InputDialogTask to the main thread, running it at once when the caller is already there and
 * posting it otherwise, so dialogs can be requested from any thread. One shared instance holds the
 * progress dialog, so whatever finishes a task can close it through
 * getInstance().dismissProgress().
 */
package app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The app's dialogs: a confirm dialog with up to three buttons, a text input dialog and a message
 * dialog, all plain AlertDialogs shown on the main thread; and the one progress dialog a long task
 * shows while it runs.
 */
public final class DialogHelper {
    /**
     * Created eagerly with the class, so getInstance never returns null.
     */
    private static final DialogHelper INSTANCE = new DialogHelper();
    /**
     * The progress dialog on screen, if any; its task sets it and dismissProgress closes it.
     */
    public ProgressDialog progressDialog;

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Callers name the buttons positive, negative, neutral; an empty label leaves its button out.
     */
    public static void showConfirmDialog(Context context, DialogCallback callback, String title, String message, String positive, String negative, String neutral, boolean cancelable) {
        // AlertDialogTask takes its labels as positive, neutral, negative.
        runOnMain(new AlertDialogTask(context, callback, title, message, positive, neutral, negative, cancelable));
    }

    public static void showInputDialog(Context context, String title, String hint, String text, String message, InputCallback callback) {
        runOnMain(new InputDialogTask(context, title, hint, text, message, callback));
    }

    public static void showMessageDialog(Context context, String title, String message) {
        // A message dialog is a confirm dialog with only a positive button, no callback and
        // cancelable set. The other two labels are empty, so those buttons are left out.
        runOnMain(new AlertDialogTask(context, null, title, message, "\u786e\u5b9a", "", "", true));
    }

    public void dismissProgress() {
        if (this.progressDialog != null) {
            // Cleared after dismissing, so a second call does nothing.
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    private static void runOnMain(Runnable task) {
        // Comparing loopers tells whether the caller is on the main thread; there the task runs at
        // once instead of waiting for the next loop pass.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
