// Type-level stand-in for RecyclerView's internal FastScroller (obfuscated j_2, AndroidX
// RecyclerView), named only by FabScrollListener's unreached kind 1: s = the RecyclerView,
// r/q = its height/width, a = the minimum range, t/u = need vertical/horizontal thumb, l/k and
// o/n = thumb centres and lengths, v = state, k(int) = setState.
package h0;

import androidx.recyclerview.widget.RecyclerView;

public class j_2 {
    public RecyclerView s;
    public int r;
    public int q;
    public int a;
    public boolean t;
    public boolean u;
    public int l;
    public int k;
    public int o;
    public int n;
    public int v;

    /** setState. */
    public void k(int state) {
        v = state;
    }
}
