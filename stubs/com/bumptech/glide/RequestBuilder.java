// Stand-in for Glide's RequestBuilder: into(target, options) decodes the model (a file path, File or Uri)
// and puts it into the target's ImageView at once, with no cache; the view's scale type places it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.io.File;

public class RequestBuilder extends BaseRequestOptions {
    public final Glide glide;
    public final RequestManager requestManager;
    public final Class<?> transcodeClass;
    private final Context context;
    private Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    /**
     * This ignores options and decodes on the calling thread straight away, whereas Glide loads in
     * the background, applies the caching and transformation options and sets the image later.
     */
    public void into(ImageViewTarget target, BaseRequestOptions options) {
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
