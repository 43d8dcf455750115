package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the subscription editor's group row (2131492940) and the rule list's row
 * (2131492949): title, subtitle and a drag handle.
 */
public final class RuleRowBinding {
    public final ConstraintLayout rootView;
    public final TextView subtitle;
    public final ImageView dragHandle;
    public final ConstraintLayout root;
    public final TextView title;

    public RuleRowBinding(ConstraintLayout rootView, TextView subtitle, ImageView dragHandle, ConstraintLayout root, TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.dragHandle = dragHandle;
        this.root = root;
        this.title = title;
    }
}
