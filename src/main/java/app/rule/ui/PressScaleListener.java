/*
 * Touch listener that shrinks a view to 90% while pressed and restores it on release, each over
 * 100 ms.
 */
package app.rule.ui;

import android.view.MotionEvent;
import android.view.View;

public final class PressScaleListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Codes are MotionEvent actions: 0 DOWN, 1 UP, 3 CANCEL; MOVE (2) and any other action
        // return false, leaving the event unconsumed.
        switch (motionEvent.getAction()) {
            case 0:
                view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100L).start();
                return true;
            case 1:
            case 3:
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                return true;
            case 2:
            default:
                return false;
        }
    }
}
