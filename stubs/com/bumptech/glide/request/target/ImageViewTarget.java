// Stand-in for Glide's ImageViewTarget: kind 0 is the
// BitmapImageViewTarget, 1 the DrawableImageViewTarget. setResource puts the loaded image into
// the view.
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class ImageViewTarget {
    public final ImageView view;
    private final int kind;

    public ImageViewTarget(ImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public void setResource(Bitmap bitmap) {
        if (kind == 0) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageDrawable(bitmap == null ? null : new BitmapDrawable(view.getResources(), bitmap));
        }
    }
}
