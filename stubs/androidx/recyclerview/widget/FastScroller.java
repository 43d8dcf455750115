// Type-level stand-in for androidx.recyclerview.widget.FastScroller (AndroidX RecyclerView's
// internal fast scroller), named only by FabScrollListener's unreached kind 1: s = the RecyclerView,
// r/q = its height/width, a = the minimum range, t/u = need vertical/horizontal thumb, l/k and
// o/n = thumb centres and lengths, v = state, k(int) = setState.
package androidx.recyclerview.widget;

public class FastScroller {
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
