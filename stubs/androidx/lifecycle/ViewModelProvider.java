// Stand-in for androidx.lifecycle.ViewModelProvider (AndroidX Lifecycle): only its Factory type.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public class ViewModelProvider {
    public interface Factory {
        ViewModel create(Class cls);

        ViewModel create(Class cls, CreationExtras extras);
    }
}
