// Stand-in for Glide's BitmapTransformation, the common type of the transformations below (type
// level: the stand-in lets the ImageView's scale type place the image).
package H0;

public abstract class BitmapTransformation {
}
