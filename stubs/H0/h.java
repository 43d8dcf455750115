// Stand-in for Glide's CenterInside transformation under its obfuscated name (type level).
package H0;

public class h extends BitmapTransformation {
}
