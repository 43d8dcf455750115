/*
 * Keeps a row layout's views in Object fields with a kind tag. The static inflate builds the group
 * header row from its layout and tags it kind 0; other layouts come through the constructor
 * directly.
 */
package app.row;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elderex.search.R;

/**
 * Binding of the expandable group header row (base, content, title, info, icon arrow) and of the
 * page preview cell (base marker, icon card, info placeholder, content thumbnail, title). The
 * views are held untyped and cast where they are used; kind names the layout.
 */
public final class ItemRowBinding {
    public final Object root;
    public final Object base;
    public final Object icon;
    public final Object info;
    public final Object content;
    public final Object title;
    public final int kind;

    public ItemRowBinding(View root, View base, View icon, View info, View content, View title, int kind) {
        this.root = root;
        this.base = base;
        this.icon = icon;
        this.info = info;
        this.content = content;
        this.title = title;
        this.kind = kind;
    }

    /**
     * The group header row: base is the row, content the part that takes the click.
     */
    public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; attaching here would
        // make inflate return the parent instead of the row.
        View root = inflater.inflate(R.layout.adapter_group_header_row, parent, false);
        // root fills both the root and base slots, and the arrow goes in the icon slot; users cast
        // each slot back to its view type.
        return new ItemRowBinding(root, root, root.findViewById(R.id.group_header_arrow), root.findViewById(R.id.group_header_info),
                root.findViewById(R.id.group_header_content), root.findViewById(R.id.group_header_title), 0);
    }
}
