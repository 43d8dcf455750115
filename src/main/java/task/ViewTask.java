/*
 * Runs a keyboard request for a view after posting.
 */
package task;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted work on a view; kind 2 brings up the soft keyboard for it (an input dialog's field).
 */
public class ViewTask implements Runnable {
    public final Context context;
    public final int kind;
    public final View view;

    public ViewTask(Context context, int kind, View view) {
        this.context = context;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, and the platform shows it only
        // for the view that has input focus.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
