/*
 * Cancels the owning sheet dialog when its bottom sheet reports the hidden state.
 */
package bottomsheet;

import android.view.View;

import app.adapter.BaseSheet;

public final class HideOnCancelCallback extends BottomSheetCallback {
    public final BaseSheet dialog;

    public HideOnCancelCallback(BaseSheet dialog) {
        this.dialog = dialog;
    }

    /**
     * Slide offsets are ignored; only the resulting state matters.
     */
    @Override public final void onSlide(View bottomSheet) {}

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // 5: the sheet has been hidden
        if (newState == 5) {
            dialog.cancel();
        }
    }
}
