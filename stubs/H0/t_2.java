// Stand-in for Glide's FitCenter transformation under its obfuscated name (type level).
package H0;

public class t_2 extends BitmapTransformation {
}
