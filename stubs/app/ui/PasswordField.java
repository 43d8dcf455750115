package app.ui;

import android.widget.EditText;

/**
 * Stand-in for Material's PasswordToggleEndIconDelegate: the field whose masking it toggles.
 */
public class PasswordField extends EndIconDelegate {
    public EditText editText;

    public PasswordField(TextInputLayout2 layout) {
        super(layout);
    }

    @Override
    public void setEditText(EditText editText) {
        this.editText = editText;
    }
}
