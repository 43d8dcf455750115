// Stand-in for Material's DropdownMenuEndIconDelegate: the end icon that opens and closes the
// drop-down of an AutoCompleteTextView.
package app.ui;

import android.widget.AutoCompleteTextView;

public class DropdownField extends EndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean editTextFocused;
    public boolean popupDirty;
    public long popupActivatedAt = Long.MAX_VALUE;
    public boolean iconChecked;

    public DropdownField(TextInputLayout2 layout) {
        super(layout);
    }

    public void setIconChecked(boolean checked) {
        if (this.iconChecked != checked) {
            this.iconChecked = checked;
            endIconView.setActivated(checked);
        }
    }

    /**
     * Opens the drop-down when closed and closes it when open; a touch that follows a dismissal
     * (popupDirty) only clears the flag.
     */
    public void toggleDropdown() {
        if (autoCompleteTextView == null) {
            return;
        }
        // The library decides this from the time since popupActivatedAt, but this stub asks
        // whether the popup is showing and never reads popupActivatedAt.
        if (autoCompleteTextView.isPopupShowing()) {
            popupDirty = false;
        }
        if (popupDirty) {
            popupDirty = false;
            return;
        }
        setIconChecked(!iconChecked);
        if (iconChecked) {
            autoCompleteTextView.requestFocus();
            autoCompleteTextView.showDropDown();
        } else {
            autoCompleteTextView.dismissDropDown();
        }
    }
}
