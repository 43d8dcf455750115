// Stand-in for androidx.lifecycle.LifecycleObserver / LifecycleEventObserver: told of each state change.
package androidx.lifecycle;

public interface LifecycleObserver {
    void onStateChanged(Lifecycle.State state);
}
