package H0;

/**
 * Stand-in for Glide's CenterInside transformation under its obfuscated name (type level).
 */
public class h extends BitmapTransformation {
}
