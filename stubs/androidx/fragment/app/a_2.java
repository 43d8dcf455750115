// Stand-in for androidx.fragment.app.BackStackRecord / FragmentTransaction under its obfuscated
// name a_2 (AndroidX Fragment): a list of add/replace/remove/hide/show operations that its
// FragmentManager (field p) runs on commit. Field g is mAddToBackStack.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    static final int OP_ADD = 1, OP_REPLACE = 2, OP_REMOVE = 3, OP_HIDE = 4, OP_SHOW = 5;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        final int containerId;
        final String tag;

        Op(int cmd, Fragment fragment, int containerId, String tag) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerId = containerId;
            this.tag = tag;
        }
    }

    public final M_2 p;
    public boolean g;
    final List<Op> ops = new ArrayList<>();
    private boolean committed;

    public a_2(M_2 manager) {
        this.p = manager;
    }

    public a_2 add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public a_2 add(int containerViewId, Fragment fragment, String tag) {
        ops.add(new Op(OP_ADD, fragment, containerViewId, tag));
        return this;
    }

    public a_2 add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public a_2 replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public a_2 replace(int containerViewId, Fragment fragment, String tag) {
        ops.add(new Op(OP_REPLACE, fragment, containerViewId, tag));
        return this;
    }

    /** remove. */
    public a_2 h(Fragment fragment) {
        return remove(fragment);
    }

    public a_2 remove(Fragment fragment) {
        ops.add(new Op(OP_REMOVE, fragment, 0, null));
        return this;
    }

    public a_2 hide(Fragment fragment) {
        ops.add(new Op(OP_HIDE, fragment, 0, null));
        return this;
    }

    public a_2 show(Fragment fragment) {
        ops.add(new Op(OP_SHOW, fragment, 0, null));
        return this;
    }

    public int commit() {
        markCommitted();
        p.enqueue(this);
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    public void commitNow() {
        markCommitted();
        p.y(this, false);
    }

    public void commitNowAllowingStateLoss() {
        markCommitted();
        p.y(this, true);
    }

    private void markCommitted() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
    }
}
