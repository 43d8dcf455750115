/*
 * Global layout listener that keeps the activity's needsClearCache flag in step with soft keyboard
 * visibility. Other search classes read this flag before they toggle the keyboard.
 */
package app.search.web;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.elderex.search.search.searchActivity;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final searchActivity activity;
    public final View rootView;

    public KeyboardVisibilityListener(searchActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public final void onGlobalLayout() {
        searchActivity sa = this.activity;
        sa.getClass();
        Rect rect = new Rect();
        View view = this.rootView;
        
        view.getWindowVisibleDisplayFrame(rect);
        int height = view.getRootView().getHeight();
        // The soft keyboard counts as shown when it hides more than 15% of the root view.
        if (((double) (height - rect.bottom)) > ((double) height) * 0.15d) {
            // Example: a root height of 2000 with a visible bottom of 1400 leaves 600 hidden,
            // which is over the 300 threshold, so the flag is set; the flag is only written when
            // its value changes.
            if (!sa.needsClearCache) {
                sa.needsClearCache = true;
            }
        } else if (sa.needsClearCache) {
            sa.needsClearCache = false;
        }
    }
}
