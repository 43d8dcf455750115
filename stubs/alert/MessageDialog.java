// Stand-in for androidx.appcompat.app.AlertDialog under its shrunk name, on the platform
// AlertDialog: shows the params' title, message and buttons; controller holds the button views once
// shown (a listener set on them replaces the one that closes the dialog).
package alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MessageDialog extends AlertDialog {
    public final DialogController controller = new DialogController();

    public MessageDialog(Context context, DialogParams params) {
        super(context);
        setTitle(params.title);
        setMessage(params.message);
        setCancelable(params.cancelable);
        if (params.positiveText != null) {
            setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        }
    }

    @Override
    public void show() {
        super.show();
        this.controller.positiveButton = getButton(DialogInterface.BUTTON_POSITIVE);
        this.controller.negativeButton = getButton(DialogInterface.BUTTON_NEGATIVE);
    }
}
