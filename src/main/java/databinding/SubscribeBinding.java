/*
 * Holds the views of two list screens, the subscription editor and a group's rule list, which
 * share a floating button, an empty-state layout, a list and a toolbar. Both layouts must supply
 * every view, because code that reads this binding cannot tell which screen it was built from.
 */
package databinding;

import com.elderex.search.R;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding shared by the subscription editor (R.layout.activity_create_group) and a group's rule list
 * (R.layout.activity_edit_rule_list).
 */
public final class SubscribeBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton fab;
    public final LinearLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * Only references are stored; which of the list and emptyLayout is visible is set by whoever
     * uses the binding.
     */
    public SubscribeBinding(ConstraintLayout root, FloatingActionButton fab, LinearLayout emptyLayout, RecyclerView recyclerView, Toolbar toolbar) {
        this.root = root;
        this.fab = fab;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
