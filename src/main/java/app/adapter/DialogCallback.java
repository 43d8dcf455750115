/*
 * Receives which of a dialog's three buttons was pressed.
 */
package app.adapter;

public interface DialogCallback {
    void onNegative();

    void onNeutral();

    void onConfirm();
}
