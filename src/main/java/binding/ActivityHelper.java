/*
 * Holds up to four views in Object fields plus a kind tag; callers cast each slot to the type its
 * layout has.
 */
package binding;

import android.view.View;

/**
 * View binding shared by the policy screen (message text and two buttons) and the page preview
 * screen (root, list and toolbar). The views are held untyped and cast where they are used; kind
 * names the layout the binding was made for.
 */
public final class ActivityHelper {
    public final Object root;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ActivityHelper(View root, View first, View second, View third, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /**
     * Three-view form: the root is also the first view.
     */
    public ActivityHelper(View root, View second, View third, int kind) {
        // In this form first and root are the same object, so code reading first gets the root
        // view.
        this(root, root, second, third, kind);
    }
}
