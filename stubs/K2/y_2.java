// Stand-in for androidx.viewbinding.ViewBindings under its obfuscated name K2.y_2 (AndroidX
// ViewBinding): q is findChildViewById.
package K2;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class y_2 {
    private y_2() {
    }

    /** findChildViewById. */
    public static View q(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
