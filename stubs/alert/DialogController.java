// Stand-in for androidx.appcompat.app.AlertController under its shrunk name: the dialog's button
// views, set once the dialog is shown.
package alert;

import android.widget.Button;

public class DialogController {
    public Button positiveButton;
    public Button negativeButton;
}
