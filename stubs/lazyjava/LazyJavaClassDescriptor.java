// Stand-in for kotlin-reflect LazyJavaClassDescriptor (a type only).
package lazyjava;

import descriptors.ClassDescriptor;

public abstract class LazyJavaClassDescriptor implements ClassDescriptor {
}
