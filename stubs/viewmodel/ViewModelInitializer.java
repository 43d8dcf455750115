// Stand-in for AndroidX lifecycle ViewModelInitializer: the view model class it builds and the
// producer that builds it.
package viewmodel;

import androidx.lifecycle.H_2;

public final class ViewModelInitializer {
    public final Class clazz;
    public final H_2 initializer;

    public ViewModelInitializer(Class clazz, H_2 initializer) {
        this.clazz = clazz;
        this.initializer = initializer;
    }
}
