// Type-level stand-in for AndroidX Lifecycle's static view-model initializer lambda (obfuscated
// H_2), named in TaggedDispatcher's unreached factory branch: a.d(extras) builds the view model.
package androidx.lifecycle;

import viewmodel.CreationExtras;

public class H_2 {
    public static final H_2 a = new H_2();

    public Object d(CreationExtras extras) {
        throw new IllegalArgumentException("No initializer set for the given ViewModel class");
    }
}
