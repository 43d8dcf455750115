/*
 * Keeps only the Context given at construction and exposes no callable methods.
 */
package bridge;

import android.content.Context;

/**
 * The object pages see as "Android". Its methods are not known, so it offers none.
 */
public class AndroidBridge {
    public final Context context;

    public AndroidBridge(Context context) {
        this.context = context;
    }
}
