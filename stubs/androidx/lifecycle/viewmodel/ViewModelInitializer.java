// Stand-in for androidx.lifecycle.viewmodel.ViewModelInitializer (AndroidX Lifecycle): the view
// model class it builds and the producer that builds it.
package androidx.lifecycle.viewmodel;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer {
    public final Class clazz;
    public final Function1 initializer;

    public ViewModelInitializer(Class clazz, Function1 initializer) {
        this.clazz = clazz;
        this.initializer = initializer;
    }
}
