/*
 * Fixed holder for the library page's views, set once in the constructor and never changed.
 */
package app.binding;

import com.elderex.search.R;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of the rule library page (R.layout.fragment_library). The views are held as Object and cast where
 * they are used; kind names the layout the binding was made for.
 */
public final class ItemRowBinding {
    public final Object root;
    public final Object fab;
    public final Object emptyView;
    public final Object recyclerView;
    public final Object toolbar;
    public final int kind;

    /**
     * root arrives as a ConstraintLayout, fab as a FloatingActionButton, emptyView as a
     * LinearLayout, recyclerView as a RecyclerView and toolbar as a Toolbar. These are the casts
     * callers must use on the untyped fields.
     */
    public ItemRowBinding(ConstraintLayout root, FloatingActionButton fab, LinearLayout emptyView, RecyclerView recyclerView, Toolbar toolbar, int kind) {
        this.root = root;
        this.fab = fab;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.kind = kind;
    }
}
