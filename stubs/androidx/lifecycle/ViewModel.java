// Stand-in for androidx.lifecycle.ViewModel (AndroidX Lifecycle): the type view models extend.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
