/*
 * Maps the button code an AlertDialog reports on click to the matching DialogCallback method, and
 * does nothing when the callback is null.
 */
package app.adapter;

import android.content.DialogInterface;

public final class DialogButtonListener
        implements DialogInterface.OnClickListener {
    public final DialogCallback callback;

    public DialogButtonListener(DialogCallback dialogCallback) {
        this.callback = dialogCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogCallback dialogCallback = this.callback;
        // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL;
        // any other code falls through the switch and is ignored.
        switch (which) {
            case -1: {
                if (dialogCallback == null) return;
                dialogCallback.onConfirm();
                return;
            }
            case -2: {
                if (dialogCallback == null) return;
                dialogCallback.onNegative();
                return;
            }
            case -3: {
                if (dialogCallback == null) return;
                dialogCallback.onNeutral();
                return;
            }
        }
    }
}
