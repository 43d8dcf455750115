// Stand-in for androidx.appcompat.app.AlertDialog (AppCompat), on the platform AlertDialog: shows
// the params' title, message and buttons; mAlert holds the button views once shown (a listener set
// on them replaces the one that closes the dialog).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Extends the platform AlertDialog, unlike AppCompat's AlertDialog, which extends AppCompatDialog
 * and is no android.app.AlertDialog.
 */
public class AlertDialog extends android.app.AlertDialog {
    public final AlertController mAlert = new AlertController();

    /** P holds what the dialog shows and create() builds the dialog. */
    public static class Builder {
        public final Context context;
        public final AlertController.AlertParams P = new AlertController.AlertParams();

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            return new AlertDialog(this.context, this.P);
        }
    }

    public AlertDialog(Context context, AlertController.AlertParams params) {
        super(context);
        setTitle(params.mTitle);
        setMessage(params.mMessage);
        setCancelable(params.mCancelable);
        if (params.mPositiveButtonText != null) {
            setButton(DialogInterface.BUTTON_POSITIVE, params.mPositiveButtonText, params.mPositiveButtonListener);
        }
        if (params.mNegativeButtonText != null) {
            setButton(DialogInterface.BUTTON_NEGATIVE, params.mNegativeButtonText, params.mNegativeButtonListener);
        }
    }

    @Override
    public void show() {
        super.show();
        this.mAlert.mButtonPositive = getButton(DialogInterface.BUTTON_POSITIVE);
        this.mAlert.mButtonNegative = getButton(DialogInterface.BUTTON_NEGATIVE);
    }
}
