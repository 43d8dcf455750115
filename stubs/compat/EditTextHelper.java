// Stand-in for AppCompat's emoji EditText helper: the EditText it serves.
package compat;

import android.widget.EditText;

public final class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
