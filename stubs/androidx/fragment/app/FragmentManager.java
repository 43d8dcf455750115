// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment); the work is in M_2, the
// obfuscated name the decompiled code uses.
package androidx.fragment.app;

public class FragmentManager extends M_2 {
    FragmentManager(FragmentActivity host) {
        super(host);
    }
}
