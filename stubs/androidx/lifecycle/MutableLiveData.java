// Stand-in for androidx.lifecycle.MutableLiveData (AndroidX Lifecycle): holds the value set last.
package androidx.lifecycle;

public class MutableLiveData {
    private Object value;

    public void setValue(Object newValue) {
        // Notifies no observers, unlike LiveData.
        value = newValue;
    }
}
