/*
 * Binds two layout shapes. One is a sheet with a title over a list, built by the inflate without a
 * parent; the other is a labelled row, built by the inflate with a parent or by the public
 * constructor. Fields one shape does not use are null or alias root, so callers read only the
 * fields of the shape they made.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elderex.search.R;

/**
 * Binding of the list sheets (root, title, recyclerView) and of the list rows with a label
 * (primary, container, label): the suggestion row, the import group row and the library row. The
 * views are held untyped and cast where they are used; kind names the layout.
 */
public final class ListBinding {
    public final Object root;
    public final Object primary;
    public final Object container;
    public final Object label;
    public final Object title;
    public final Object recyclerView;
    public final int kind;

    /**
     * Row shape: title and recyclerView stay null.
     */
    public ListBinding(View root, View primary, View container, TextView label, int kind) {
        this.root = root;
        this.primary = primary;
        this.container = container;
        this.label = label;
        this.title = null;
        this.recyclerView = null;
        this.kind = kind;
    }

    /**
     * Sheet shape: primary and container both alias root, label is null and kind is 0.
     */
    private ListBinding(View root, View title, View recyclerView) {
        this.root = root;
        this.primary = root;
        this.container = root;
        this.label = null;
        this.title = title;
        this.recyclerView = recyclerView;
        this.kind = 0;
    }

    /**
     * The sheet with a title over a list.
     */
    public static ListBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; a dialog attaches it later through
        // setContentView.
        View root = inflater.inflate(R.layout.adapter_sheet_list, null, false);
        return new ListBinding(root, root.findViewById(R.id.sheet_title), root.findViewById(R.id.sheet_list));
    }

    /**
     * The suggestion row: the row is both the item view and the click target.
     */
    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated against parent to get its layout params, but not attached, as RecyclerView
        // requires for an item view.
        View root = inflater.inflate(R.layout.adapter_suggest_row, parent, false);
        return new ListBinding(root, root, root, (TextView) root.findViewById(R.id.suggest_label), 0);
    }
}
