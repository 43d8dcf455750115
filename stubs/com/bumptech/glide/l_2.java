// Stand-in for Glide's RequestManager under its obfuscated name: a = the Glide instance,
// b = the context the requests load in.
package com.bumptech.glide;

import android.content.Context;

public class l_2 {
    public final b_2 a;
    public final Context b;

    public l_2(b_2 glide, Context context) {
        this.a = glide;
        this.b = context;
    }
}
