package app.listeners;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event; both modes report the event as handled.
public final class TouchConsumer implements View.OnTouchListener {

    public final int mode;

    public TouchConsumer(int mode) {
        this.mode = mode;
    }

    /**
     * Returning true consumes the event, so the view's own touch handling never runs for taps or
     * drags.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        switch (mode) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
