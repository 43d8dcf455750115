// Stand-in for two AndroidX helpers the code names compat.ViewHelper: the static
// ViewBindings.findChildViewById, and the WindowInsetsControllerCompat.Impl base type (light
// status bars).
package compat;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewHelper {

    /**
     * The first view with the id among the children of the root (searched child by child).
     */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public abstract void setAppearanceLightStatusBars(boolean light);

    public abstract boolean isAppearanceLightStatusBars();
}
