// Type-level stand-in for androidx.fragment.app.FragmentController-like internal (obfuscated v_2):
// field d is its FragmentManager; TaggedDispatcher's unreached branch calls d.M()
// (executePendingTransactions).
package androidx.fragment.app;

public class v_2 {
    public M_2 d;
}
