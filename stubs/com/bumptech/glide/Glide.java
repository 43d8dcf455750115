// Stand-in for Glide (com.github.bumptech.glide, built on AndroidX, not on the class path here),
// with the short member names of the app's inlined Glide.with(activity): c(context) gives the
// Glide instance, b(activity) its RequestManager for the activity.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide {
    private static Glide instance;

    private Glide() {
    }

    public static synchronized Glide c(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }

    /** The request manager for the activity. */
    public RequestManager b(Activity activity) {
        // This makes a new RequestManager on every call, whereas Glide reuses one per activity.
        return new RequestManager(this, activity);
    }
}
