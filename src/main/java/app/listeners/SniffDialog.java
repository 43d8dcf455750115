/*
 * Builds a bar by hand from a horizontal LinearLayout holding a message and a button. show adds it
 * at the bottom of the window content and posts its own removal on the main thread DURATION_MS
 * later. setAction reveals the button and routes its clicks through ClickHandler together with
 * this bar. Every close goes through dispatchDismiss, which takes the view back out of the parent.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bar at the bottom of the page (a Snackbar) asking whether to open a link in another app; its
 * action button runs the given listener and closes the bar, which otherwise closes by itself.
 */
public class SniffDialog extends ListenerHost {
    public static final String TEXT = "是否打开外部应用";
    /**
     * How long the bar stays on screen before show's posted task removes it.
     */
    public static final long DURATION_MS = 2750;

    public final ViewGroup parent;
    public final LinearLayout view;
    public final TextView text;
    public final Button action;
    /**
     * Bound to the main looper, so the timed removal touches the view tree on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SniffDialog(ViewGroup parent) {
        this.parent = parent;
        view = new LinearLayout(parent.getContext());
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setBackgroundColor(0xFF323232);
        text = new TextView(parent.getContext());
        text.setText(TEXT);
        text.setTextColor(0xFFFFFFFF);
        // Width 0 with weight 1 gives the text all the width the button leaves.
        view.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        action = new Button(parent.getContext());
        action.setText("打开");
        // Hidden until setAction gives it a listener, so a bar without an action shows only the
        // text.
        action.setVisibility(View.GONE);
        view.addView(action);
    }

    /**
     * The bar goes into the window content that holds the view.
     */
    public static SniffDialog make(View anchor) {
        // android.R.id.content is the window's content frame. If it is missing or not a ViewGroup,
        // the root view itself becomes the parent.
        View root = anchor.getRootView().findViewById(android.R.id.content);
        ViewGroup parent = root instanceof ViewGroup ? (ViewGroup) root : (ViewGroup) anchor.getRootView();
        return new SniffDialog(parent);
    }

    public SniffDialog setAction(View.OnClickListener listener) {
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(new ClickHandler(this, 0, listener));
        return this;
    }

    public void show() {
        // These params pin the bar to the bottom when the parent lays out children as a
        // FrameLayout does.
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Event 0 marks the timed close; dispatchDismiss does the same removal whatever
                // event it gets.
                dispatchDismiss(0);
            }
        }, DURATION_MS);
    }

    @Override
    public void dispatchDismiss(int event) {
        // Removes the bar from the parent it was added to; the event value is not read.
        parent.removeView(view);
    }
}
