// Stand-in for Glide's CenterInside transformation (type level).
package com.bumptech.glide.load.resource.bitmap;

public class CenterInside extends BitmapTransformation {
}
