// Stand-in for Glide's CenterCrop transformation (type level).
package com.bumptech.glide.load.resource.bitmap;

public class CenterCrop extends BitmapTransformation {
}
