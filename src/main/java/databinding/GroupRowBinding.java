/*
 * Holds a sort row's views so the row can show a title and be dragged.
 */
package databinding;

import com.elderex.search.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the sort row layout (R.layout.item_sort): a drag handle and a title.
 */
public final class GroupRowBinding {
    public final ConstraintLayout rootView;
    public final ImageView dragHandle;
    public final ConstraintLayout root;
    public final TextView title;

    /**
     * rootView and root are both ConstraintLayout, so a call that swaps them still compiles; keep
     * to the parameter order.
     */
    public GroupRowBinding(ConstraintLayout rootView, ImageView dragHandle, ConstraintLayout root, TextView title) {
        this.rootView = rootView;
        this.dragHandle = dragHandle;
        this.root = root;
        this.title = title;
    }
}
