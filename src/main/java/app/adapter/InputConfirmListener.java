/*
 * When its dialog button is clicked, reads the EditText's current text and passes it as a String
 * to the InputCallback, without checking which button was pressed.
 */
package app.adapter;

import android.content.DialogInterface;
import android.widget.EditText;

public final class InputConfirmListener
        implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final InputCallback callback;

    public InputConfirmListener(EditText editText, InputCallback inputCallback) {
        this.editText = editText;
        this.callback = inputCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String input = this.editText.getText().toString();
        this.callback.onInput(input);
    }
}
