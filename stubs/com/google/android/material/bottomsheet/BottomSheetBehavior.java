// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (Material Components):
// the state of a bottom sheet, told to its callbacks (bottomsheet.BottomSheetCallback), and the
// sheet's shape background.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    static final int STATE_EXPANDED = 3;
    static final int STATE_HIDDEN = 5;

    private static final WeakHashMap<View, BottomSheetBehavior> BEHAVIORS = new WeakHashMap<>();

    public shape.ShapeBackground materialShapeDrawable;
    public final ArrayList callbacks = new ArrayList();
    /**
     * The sheet starts hidden here, whereas the library starts a sheet collapsed.
     */
    private int state = STATE_HIDDEN;
    private View sheet;

    /** The behavior of the sheet view. */
    public static BottomSheetBehavior from(View view) {
        BottomSheetBehavior behavior = BEHAVIORS.get(view);
        if (behavior == null) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        return behavior;
    }

    static BottomSheetBehavior attach(View sheet) {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.sheet = sheet;
        BEHAVIORS.put(sheet, behavior);
        return behavior;
    }

    /**
     * The state changes at once and callbacks are told synchronously, with no dragging or settling
     * states in between as the library has.
     */
    void setState(int newState) {
        if (newState == state) {
            return;
        }
        state = newState;
        for (Object callback : new ArrayList(callbacks)) {
            ((bottomsheet.BottomSheetCallback) callback).onStateChanged(sheet, newState);
        }
    }
}
