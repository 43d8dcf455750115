/*
 * Gives an activity's decor view as the parent a prompt is added to; kind is stored alongside the
 * activity.
 */
package app.finder;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Finds where a prompt goes in an activity: its decor view.
 */
public class ResourceFinder {
    public final int kind;
    public final Activity activity;

    public ResourceFinder(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public ViewGroup getParentView() {
        // The decor view is the window's top view, so anything added to it is drawn above the
        // content.
        return (ViewGroup) activity.getWindow().getDecorView();
    }
}
