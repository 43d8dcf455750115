// Stand-in for androidx.fragment.app.FragmentManager under its obfuscated name M_2 (AndroidX
// Fragment). It keeps the added fragments, runs transactions (a_2) and moves every fragment
// through its lifecycle along with the host activity. androidx.fragment.app.FragmentManager
// extends it, so both names are one type.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class M_2 {
    final FragmentActivity host;
    final List<Fragment> added = new ArrayList<>();
    final List<a_2> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    int state = Fragment.INITIALIZING;
    private boolean executing;

    M_2(FragmentActivity host) {
        this.host = host;
    }

    public a_2 beginTransaction() {
        return new a_2(this);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) {
                return added.get(i);
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(added.get(i).tag)) {
                return added.get(i);
            }
        }
        return null;
    }

    /** executePendingTransactions. */
    public boolean M() {
        return executePendingTransactions();
    }

    public boolean executePendingTransactions() {
        boolean any = false;
        while (!pending.isEmpty()) {
            a_2 tx = pending.remove(0);
            run(tx);
            any = true;
        }
        return any;
    }

    /** execSingleAction: runs the transaction now (commitNow / commitNowAllowingStateLoss). */
    public void y(a_2 transaction, boolean allowStateLoss) {
        executePendingTransactions();
        run(transaction);
    }

    void enqueue(a_2 transaction) {
        pending.add(transaction);
        handler.post(new Runnable() {
            @Override
            public void run() {
                executePendingTransactions();
            }
        });
    }

    /** Adds fragment with its view going into container (used by the pager adapters). */
    public void addInto(Fragment fragment, ViewGroup container, String tag) {
        fragment.container = container;
        fragment.containerId = container.getId();
        fragment.tag = tag;
        attach(fragment);
    }

    private void run(a_2 tx) {
        for (a_2.Op op : tx.ops) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case a_2.OP_ADD:
                    f.containerId = op.containerId;
                    if (op.tag != null) {
                        f.tag = op.tag;
                    }
                    attach(f);
                    break;
                case a_2.OP_REPLACE:
                    for (Fragment old : new ArrayList<>(added)) {
                        if (old.containerId == op.containerId && old != f) {
                            detach(old);
                        }
                    }
                    f.containerId = op.containerId;
                    if (op.tag != null) {
                        f.tag = op.tag;
                    }
                    attach(f);
                    break;
                case a_2.OP_REMOVE:
                    detach(f);
                    break;
                case a_2.OP_HIDE:
                    setHidden(f, true);
                    break;
                case a_2.OP_SHOW:
                    setHidden(f, false);
                    break;
                default:
                    break;
            }
        }
    }

    private void attach(Fragment f) {
        if (added.contains(f)) {
            return;
        }
        f.host = host;
        f.fragmentManager = this;
        f.added = true;
        added.add(f);
        f.moveToState(state);
    }

    private void detach(Fragment f) {
        if (!added.remove(f)) {
            return;
        }
        f.moveToState(Fragment.INITIALIZING);
        f.added = false;
        f.fragmentManager = null;
        f.container = null;
    }

    private void setHidden(Fragment f, boolean hidden) {
        if (f.hidden == hidden) {
            return;
        }
        f.hidden = hidden;
        if (f.view != null) {
            f.view.setVisibility(hidden ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        f.onHiddenChanged(hidden);
    }

    void moveTo(int newState) {
        if (executing) {
            state = newState;
            return;
        }
        executing = true;
        try {
            state = newState;
            for (Fragment f : new ArrayList<>(added)) {
                f.moveToState(newState);
            }
        } finally {
            executing = false;
        }
    }
}
