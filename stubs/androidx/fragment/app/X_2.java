// Type-level stand-in for an AndroidX Fragment internal (obfuscated X_2, a pending dispatch that
// TaggedDispatcher runs through an unreached branch).
package androidx.fragment.app;

public abstract class X_2 {
    public abstract void a();
}
