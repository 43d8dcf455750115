// Stand-in for androidx.lifecycle.Lifecycle (AndroidX Lifecycle): the state of an activity.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }

    public abstract State getCurrentState();
}
