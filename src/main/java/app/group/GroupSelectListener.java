/*
 * A single-method callback, so a lambda can serve as the picker's callback.
 */
package app.group;

/**
 * Receives the group picked in a GroupPickerDialog.
 */
public interface GroupSelectListener {
    void onGroupSelected(GroupItem groupItem);
}
