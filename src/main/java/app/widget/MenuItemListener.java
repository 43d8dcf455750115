/*
 * Narrows Toolbar's menu callback to one app type; onMenuItemClick returns true when the item was
 * handled.
 */
package app.widget;

import androidx.appcompat.widget.Toolbar;

/**
 * The toolbar menu item listener the screens hand to Toolbar.setOnMenuItemClickListener (also
 * named menu.MenuItemListener, widget.MenuItemListener and n.c1_2 in the code).
 */
public interface MenuItemListener extends Toolbar.OnMenuItemClickListener {
    @Override
    boolean onMenuItemClick(android.view.MenuItem item);
}
