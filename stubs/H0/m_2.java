// Stand-in for Glide's DownsampleStrategy under its obfuscated names: b = FIT_CENTER,
// c = CENTER_INSIDE, d = CENTER_OUTSIDE (type level: the stand-in lets the ImageView scale).
package H0;

public class m_2 {
    public static final m_2 b = new m_2();
    public static final m_2 c = new m_2();
    public static final m_2 d = new m_2();
}
