// Stand-in for Material's EndIconDelegate: the base of the end icon behaviours of a text field.
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

public abstract class EndIconDelegate {
    public final TextInputLayout2 inputLayout;
    public final TextInputLayout2 textInputLayout;
    public final ImageButton endIconView;

    public EndIconDelegate(TextInputLayout2 layout) {
        this.inputLayout = layout;
        this.textInputLayout = layout;
        this.endIconView = layout.endIconView;
    }

    public void refresh() {
    }

    public int getContentDescriptionRes() {
        return 0;
    }

    public int getIconResId() {
        return 0;
    }

    public View.OnClickListener getOnClickListener() {
        return null;
    }

    public View.OnFocusChangeListener getIconFocusListener() {
        return null;
    }

    public View.OnFocusChangeListener getEditTextFocusListener() {
        return null;
    }

    public void setEditText(EditText editText) {
    }

    public void onFocusChanged(boolean hasFocus) {
    }

    public void createAnimators() {
    }

    public void postRefresh() {
    }

    public void refreshIconState() {
        endIconView.refreshDrawableState();
    }
}
