// Stand-in for androidx.lifecycle.LifecycleRegistry (obfuscated t_2, the Lifecycle the app passes
// around): keeps the owner's state and tells its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class t_2 extends Lifecycle {
    private State state = State.INITIALIZED;
    private final List<LifecycleObserver> observers = new ArrayList<>();

    @Override
    public State getCurrentState() {
        return state;
    }

    public void moveTo(State next) {
        state = next;
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(next);
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }
}
