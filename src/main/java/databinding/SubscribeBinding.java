package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding shared by the subscription editor (2131492893) and a group's rule list
 * (2131492895).
 */
public final class SubscribeBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton fab;
    public final LinearLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public SubscribeBinding(ConstraintLayout root, FloatingActionButton fab, LinearLayout emptyLayout, RecyclerView recyclerView, Toolbar toolbar) {
        this.root = root;
        this.fab = fab;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
