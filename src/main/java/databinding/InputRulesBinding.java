/*
 * Holds the four views that the import screen and the sort screen both use: the root, one action
 * button, the list and the toolbar.
 */
package databinding;

import com.elderex.search.R;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding shared by the import screen (R.layout.activity_input_rules) and the sort screen (R.layout.activity_sort).
 */
public final class InputRulesBinding {
    public final ConstraintLayout root;
    public final MaterialButton actionButton;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * Both layouts must supply all four views, because the one class serves both screens. Renaming
     * or removing one in either layout affects code that reads this binding for both.
     */
    public InputRulesBinding(ConstraintLayout root, MaterialButton actionButton, RecyclerView recyclerView, Toolbar toolbar) {
        this.root = root;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
