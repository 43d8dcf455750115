// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (Material Components):
// the state of a bottom sheet and its callbacks. B(View) is from(View); the short fields are the
// library's: i shape background, W callbacks, L peekHeight, e state, b fitToContents,
// I hideable, J skipCollapsed.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;

    private static final WeakHashMap<View, BottomSheetBehavior> BEHAVIORS = new WeakHashMap<>();

    public shape.ShapeBackground i;
    public final ArrayList W = new ArrayList();
    public int L = -1;
    public int e = STATE_COLLAPSED;
    public boolean b = true;
    public boolean I;
    public boolean J;
    View sheet;

    /** from(View): the behavior of the sheet view. */
    public static BottomSheetBehavior B(View view) {
        BottomSheetBehavior behavior = BEHAVIORS.get(view);
        if (behavior == null) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        return behavior;
    }

    public static BottomSheetBehavior from(View view) {
        return B(view);
    }

    static BottomSheetBehavior attach(View sheet) {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.sheet = sheet;
        BEHAVIORS.put(sheet, behavior);
        return behavior;
    }

    public int getState() {
        return e;
    }

    public void setState(int state) {
        if (state == e) {
            return;
        }
        e = state;
        if (sheet != null) {
            sheet.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
            for (Object callback : new ArrayList(W)) {
                ((bottomsheet.BottomSheetCallback) callback).onStateChanged(sheet, state);
            }
        }
    }

    public void setPeekHeight(int peekHeight) {
        L = peekHeight;
    }

    public int getPeekHeight() {
        return L;
    }

    public void setHideable(boolean hideable) {
        I = hideable;
    }

    public boolean isHideable() {
        return I;
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        J = skipCollapsed;
    }

    public void setFitToContents(boolean fitToContents) {
        b = fitToContents;
    }

    public void addBottomSheetCallback(bottomsheet.BottomSheetCallback callback) {
        if (!W.contains(callback)) {
            W.add(callback);
        }
    }

    public void removeBottomSheetCallback(bottomsheet.BottomSheetCallback callback) {
        W.remove(callback);
    }
}
