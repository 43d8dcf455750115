// Stand-in for AndroidX lifecycle ViewModelInitializer: the view model class it builds.
package viewmodel;

public final class ViewModelInitializer {
    public final Class clazz;

    public ViewModelInitializer(Class clazz) {
        this.clazz = clazz;
    }
}
