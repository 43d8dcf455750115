// Stand-in for Glide's RequestBuilder under its obfuscated names: r = the transcode class,
// u(model) = load, t(target, options) = into. into decodes the model (a file path, File or Uri)
// and puts it into the target's ImageView at once, with no cache; the view's scale type places it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;

public class k_2 extends Q0.a_2 {
    public final b_2 p;
    public final l_2 q;
    public final Class<?> r;
    private final Context context;
    private Object model;

    public k_2(b_2 glide, l_2 requestManager, Class<?> transcodeClass, Context context) {
        this.p = glide;
        this.q = requestManager;
        this.r = transcodeClass;
        this.context = context;
    }

    /** load(model) */
    public k_2 u(Object model) {
        this.model = model;
        return this;
    }

    /** into(target) with the given options */
    public void t(R0.a_2 target, Q0.a_2 options) {
        Uri uri = null;
        String path = null;
        if (model instanceof File) {
            path = ((File) model).getAbsolutePath();
        } else if (model instanceof Uri) {
            uri = (Uri) model;
        } else if (model instanceof String) {
            String s = (String) model;
            if (s.startsWith("content://") || s.startsWith("file://") || s.startsWith("android.resource://")) {
                uri = Uri.parse(s);
            } else {
                path = s;
            }
        }
        if (uri != null) {
            target.view.setImageURI(uri);
            return;
        }
        Bitmap bitmap = path != null ? BitmapFactory.decodeFile(path) : null;
        target.setResource(bitmap);
    }
}
