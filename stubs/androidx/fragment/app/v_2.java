// Type-level stand-in for androidx.fragment.app.FragmentController-like internal (obfuscated v_2):
// field d is its FragmentManager; TaggedDispatcher's unreached branch calls
// d.executePendingTransactions().
package androidx.fragment.app;

public class v_2 {
    public FragmentManager d;
}
