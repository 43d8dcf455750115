package H0;

/**
 * Stand-in for Glide's CenterCrop transformation under its obfuscated name (type level).
 */
public class g_2 extends BitmapTransformation {
}
