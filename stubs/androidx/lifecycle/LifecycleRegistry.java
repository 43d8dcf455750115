// Stand-in for androidx.lifecycle.LifecycleRegistry (AndroidX Lifecycle; the Lifecycle the app
// passes around): keeps the owner's current state.
package androidx.lifecycle;

public class LifecycleRegistry extends Lifecycle {
    private State state = State.INITIALIZED;

    @Override
    public State getCurrentState() {
        return state;
    }

    public void moveTo(State next) {
        state = next;
    }
}
