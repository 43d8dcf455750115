// Type-level stand-in for AndroidX Lifecycle's view-model producer lambda (obfuscated H_2), which
// each ViewModelInitializer holds: d(extras) builds the view model.
package androidx.lifecycle;

import viewmodel.CreationExtras;

public abstract class H_2 {
    public abstract Object d(CreationExtras extras);
}
