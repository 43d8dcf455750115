// Stand-in for androidx.appcompat.app.AlertController (AppCompat): the dialog's button views, set
// once the dialog is shown, and the AlertParams a builder fills.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.widget.Button;

public class AlertController {
    public Button mButtonPositive;
    public Button mButtonNegative;

    /** The title, message, cancelable flag and the two buttons' labels and listeners of an alert. */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public boolean mCancelable = true;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
