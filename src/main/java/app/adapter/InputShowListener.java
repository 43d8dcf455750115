/*
 * When the dialog is shown, gives the EditText focus and then posts a ViewTask, built with the
 * context, 2 and the field, to run 200 ms later on the view's message queue.
 */
package app.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import task.ViewTask;

public final class InputShowListener
        implements DialogInterface.OnShowListener {
    public final EditText editText;
    public final Context context;

    public InputShowListener(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.editText.requestFocus();
        this.editText.postDelayed(new ViewTask(this.context, 2, this.editText), 200L);
    }
}
