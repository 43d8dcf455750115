/*
 * Holds the views of one option row, filled once through the constructor; the fields are final, so
 * a binding keeps the same views for its whole life.
 */
package app.option;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of an option row: icon and label; container takes the click.
 */
public final class GroupRowBinding {
    public final View root;
    public final ImageView icon;
    public final View container;
    public final TextView label;

    public GroupRowBinding(View root, ImageView icon, View container, TextView label) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.label = label;
    }
}
