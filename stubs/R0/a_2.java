// Stand-in for Glide's ImageViewTarget under its obfuscated name: kind 0 is the
// BitmapImageViewTarget, 1 the DrawableImageViewTarget. setResource puts the loaded image into
// the view.
package R0;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class a_2 {
    public final ImageView view;
    private final int kind;

    public a_2(ImageView view, int kind) {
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
