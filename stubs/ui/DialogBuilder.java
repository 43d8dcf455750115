// Stand-in for androidx.appcompat.app.AlertDialog.Builder under its shrunk name: params holds what
// the dialog shows (AlertController.AlertParams, alert.DialogParams) and create() builds the
// dialog.
package ui;

import android.content.Context;

import alert.DialogParams;
import alert.MessageDialog;

public class DialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public MessageDialog create() {
        return new MessageDialog(this.context, this.params);
    }
}
