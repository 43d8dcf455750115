/*
 * Holds the about screen's toolbar and version text.
 */
package holder;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the about screen (layout activity_about).
 */
public final class AboutBinding {
    public final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView versionText;

    /**
     * Only references are stored; the version text is filled by the screen.
     */
    public AboutBinding(ConstraintLayout rootView, Toolbar toolbar, TextView versionText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.versionText = versionText;
    }
}
