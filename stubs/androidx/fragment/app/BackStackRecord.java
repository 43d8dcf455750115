// Stand-in for androidx.fragment.app.BackStackRecord (a FragmentTransaction; AndroidX Fragment):
// the fragments to remove, which its FragmentManager (mManager) takes out when
// mManager.execSingleAction(transaction, allowStateLoss) runs it.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class BackStackRecord {
    public final FragmentManager mManager;
    public boolean mAddToBackStack;
    final List<Fragment> removed = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.mManager = manager;
    }

    /**
     * Only removal is recorded; real transactions also add and replace.
     */
    public BackStackRecord remove(Fragment fragment) {
        removed.add(fragment);
        return this;
    }
}
