/*
 * Fixed holder for a recent-keyword row: root is the item view, container takes the clicks and
 * label is a TextView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of a recent-keyword row: its label and the row that takes the clicks.
 */
public final class SuggestItemBinding {
    public final Object root;
    public final Object container;
    public final Object label;
    public final int kind;

    public SuggestItemBinding(View root, View container, TextView label, int kind) {
        this.root = root;
        this.container = container;
        this.label = label;
        this.kind = kind;
    }
}
