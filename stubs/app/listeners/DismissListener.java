package app.listeners;

import android.view.View;

/**
 * Stand-in for Material SwipeDismissBehavior.OnDismissListener.
 */
public interface DismissListener {
    void onDismiss(View view);
}
