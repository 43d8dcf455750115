/*
 * Holds one list row's views for both the group rows of the subscription editor and the rows of
 * the rule list.
 */
package databinding;

import com.elderex.search.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the subscription editor's group row (R.layout.item_subscribe_group) and the rule list's row
 * (R.layout.item_subscribe_rule): title, subtitle and a drag handle.
 */
public final class RuleRowBinding {
    public final ConstraintLayout rootView;
    public final TextView subtitle;
    public final ImageView dragHandle;
    public final ConstraintLayout root;
    public final TextView title;

    /**
     * title and subtitle are both TextView, and rootView and root are both ConstraintLayout, so
     * mixed-up arguments still compile; keep to the parameter order.
     */
    public RuleRowBinding(ConstraintLayout rootView, TextView subtitle, ImageView dragHandle, ConstraintLayout root, TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.dragHandle = dragHandle;
        this.root = root;
        this.title = title;
    }
}
