package compat;

import android.widget.EditText;

/**
 * Stand-in for AppCompat's emoji EditText helper: the EditText it serves.
 */
public final class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
