// Stand-in for com.google.android.flexbox.FlexboxLayoutManager.LayoutParams under its obfuscated
// name d (Flexbox): e flexGrow, f flexShrink, g alignSelf, h flexBasisPercent, k maxWidth,
// l maxHeight.
package Z0;

import android.view.ViewGroup;

import h0.M_2;

public class d extends M_2 {
    public float e = 0f;
    public float f = 1f;
    public int g = -1;
    public float h = -1f;
    public int k = 16777215;
    public int l = 16777215;

    public d(M_2 source) {
        super(source);
    }

    public d(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public d(ViewGroup.LayoutParams source) {
        super(source);
    }

    public d(int width, int height) {
        super(width, height);
    }
}
