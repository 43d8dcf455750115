// Stand-in for Glide's CenterCrop transformation under its obfuscated name (type level).
package H0;

public class g_2 extends BitmapTransformation {
}
