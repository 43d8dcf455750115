// Stand-in for androidx.appcompat.app.AlertController.AlertParams under its shrunk name: the
// title, message, cancelable flag and the two buttons' labels and listeners of an alert.
package alert;

import android.content.DialogInterface;

public class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
