package bottomsheet;

import android.view.View;

/**
 * Base listener for sheet events. Subclasses must handle state changes and slides; peek start is
 * optional and does nothing by default.
 */
public abstract class BottomSheetCallback {
    /**
     * Called when the bottom sheet changes its state.
     *
     * @param bottomSheet The bottom sheet view.
     * @param newState    The new state.
     */
    public abstract void onStateChanged(View bottomSheet, int newState);



    public abstract void onSlide(View bottomSheet);


    public void onPeekStart(View bottomSheet) {
    }


}
