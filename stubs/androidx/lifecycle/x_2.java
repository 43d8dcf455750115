// Stand-in for androidx.lifecycle.MutableLiveData under its obfuscated name x_2 (AndroidX
// Lifecycle): e is setValue; observers are told of each new value.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class x_2 {
    public interface Observer {
        void onChanged(Object value);
    }

    private Object value;
    private final List<Observer> observers = new ArrayList<>();

    /** setValue. */
    public void e(Object newValue) {
        value = newValue;
        for (Observer o : new ArrayList<>(observers)) {
            o.onChanged(newValue);
        }
    }

    public Object getValue() {
        return value;
    }

    public void observeForever(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }
}
