/*
 * Stores the screen's root, list and toolbar as Object with a kind tag; users cast recyclerView
 * and toolbar back to their view types.
 */
package binding;

import android.view.View;

/**
 * View binding of the open-source library screen: list and toolbar.
 */
public final class SuggestItemBinding {
    public final Object root;
    public final Object recyclerView;
    public final Object toolbar;
    public final int kind;

    public SuggestItemBinding(View root, View recyclerView, View toolbar, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.kind = kind;
    }
}
