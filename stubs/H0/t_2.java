package H0;

/**
 * Stand-in for Glide's FitCenter transformation under its obfuscated name (type level).
 */
public class t_2 extends BitmapTransformation {
}
