// Stand-in for Glide's BitmapTransformation, the common type of the transformations below (type
// level: the stand-in lets the ImageView's scale type place the image).
package com.bumptech.glide.load.resource.bitmap;

public abstract class BitmapTransformation {
}
