package lazyjava;

import descriptors.ClassDescriptor;

/**
 * Stand-in for kotlin-reflect LazyJavaClassDescriptor (a type only).
 */
public abstract class LazyJavaClassDescriptor implements ClassDescriptor {
}
