// Stand-in for androidx.lifecycle.MutableLiveData under its obfuscated name x_2 (AndroidX
// Lifecycle): e is setValue.
package androidx.lifecycle;

public class x_2 {
    private Object value;

    /** setValue. */
    public void e(Object newValue) {
        value = newValue;
    }
}
