// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment). It keeps the added
// fragments, runs transactions (BackStackRecord) and moves every fragment through its lifecycle
// along with the host activity.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity host;
    final List<Fragment> added = new ArrayList<>();
    int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** Every transaction here runs when committed, so none is ever pending. */
    public boolean executePendingTransactions() {
        return false;
    }

    /** Runs the transaction now (commitNow / commitNowAllowingStateLoss). */
    public void execSingleAction(BackStackRecord transaction, boolean allowStateLoss) {
        // allowStateLoss and mAddToBackStack are ignored and no back stack entry is ever recorded,
        // unlike the real manager.
        for (Fragment f : transaction.removed) {
            detach(f);
        }
    }

    /** Adds fragment with its view going into container (what the pager adapters' add does). */
    public void addInto(Fragment fragment, ViewGroup container) {
        if (added.contains(fragment)) {
            return;
        }
        fragment.container = container;
        fragment.host = host;
        fragment.fragmentManager = this;
        added.add(fragment);
        fragment.moveToState(state);
    }

    private void detach(Fragment f) {
        if (!added.remove(f)) {
            return;
        }
        f.moveToState(Fragment.INITIALIZING);
        f.fragmentManager = null;
        f.container = null;
    }

    void moveTo(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(added)) {
            f.moveToState(newState);
        }
    }
}
