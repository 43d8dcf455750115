/*
 * Holds the history screen's views for the code that fills it.
 */
package layouts;

import android.view.View;

/**
 * View binding of the history/favourites screen (layout activity_history): the empty-state image,
 * container and text, the list and the toolbar.
 */
public final class ItemRowBinding {
    /**
     * The fields are plain View. Readers cast as needed, the way HistoryLoader casts recyclerView
     * to RecyclerView, and set visibility directly on others such as container.
     */
    public final View root;
    public final View imageView;
    public final View container;
    public final View recyclerView;
    public final View textView;
    public final View toolbar;
    public final int kind;

    public ItemRowBinding(View root, View imageView, View container, View recyclerView, View textView, View toolbar, int kind) {
        this.root = root;
        this.imageView = imageView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.toolbar = toolbar;
        this.kind = kind;
    }
}
