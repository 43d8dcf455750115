// Stand-in for Glide (com.github.bumptech.glide, built on AndroidX, not on the class path here),
// under the obfuscated names the app's inlined Glide.with(activity) uses: c(context) gives the
// Glide instance, b(activity) its RequestManager (l_2) for the activity.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    private static b_2 instance;

    private b_2() {
    }

    public static synchronized b_2 c(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** The request manager for the activity. */
    public l_2 b(Activity activity) {
        return new l_2(this, activity);
    }
}
