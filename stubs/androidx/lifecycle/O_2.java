// Stand-in for androidx.lifecycle.ViewModelProvider.Factory under its obfuscated name O_2 (AndroidX
// Lifecycle).
package androidx.lifecycle;

import viewmodel.CreationExtras;

public interface O_2 {
    ViewModel create(Class cls);

    ViewModel create(Class cls, CreationExtras extras);
}
