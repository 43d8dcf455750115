// Stand-in for Material's PasswordToggleEndIconDelegate: the field whose masking it toggles.
package app.ui;

import android.widget.EditText;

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
