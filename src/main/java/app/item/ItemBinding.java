/*
 * Holds the views of several two-line row layouts under shared untyped fields. kind names which
 * layout filled them, and callers cast each field back to the type it has in that layout.
 */
package app.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elderex.search.R;

/**
 * Binding of the two-line rows: the rule row (primary is the item view, root the click target,
 * title, secondary the URL), the group picker row, the import rule row, the subscription row and
 * the history row. The views are held untyped and cast where they are used; kind names the layout.
 */
public final class ItemBinding {
    public final Object rootView;
    public final Object primary;
    public final Object secondary;
    public final Object root;
    public final Object title;
    public final int kind;

    /**
     * Arguments come in the order rootView, primary, secondary, root, title, so several can be the
     * same view.
     */
    public ItemBinding(View rootView, View primary, View secondary, View root, View title, int kind) {
        this.rootView = rootView;
        this.primary = primary;
        this.secondary = secondary;
        this.root = root;
        this.title = title;
        this.kind = kind;
    }

    /**
     * The rule row: title over URL; the row is the item view and the click target.
     */
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.adapter_rule_row, parent, false);
        // Kind 0 is the rule row, and one view fills rootView, primary and root. Title and URL are
        // found by id, so either is null if the layout lacks it.
        return new ItemBinding(root, root, root.findViewById(R.id.rule_row_url), root, root.findViewById(R.id.rule_row_title), 0);
    }
}
