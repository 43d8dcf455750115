// Stand-in for androidx.fragment.app.BackStackRecord (a FragmentTransaction) under its obfuscated
// name a_2 (AndroidX Fragment): the fragments to remove, which its FragmentManager (field p) takes
// out when p.y(transaction, allowStateLoss) runs it. h is remove; g is mAddToBackStack.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final M_2 p;
    public boolean g;
    final List<Fragment> removed = new ArrayList<>();

    public a_2(M_2 manager) {
        this.p = manager;
    }

    /** remove. */
    public a_2 h(Fragment fragment) {
        removed.add(fragment);
        return this;
    }
}
