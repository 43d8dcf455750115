// Stand-in for kotlin-reflect JvmBuiltInsCustomizer: the Java analogue of a built-in class.
package app.metadata;

import java.util.HashMap;
import java.util.Map;

import descriptors.ClassDescriptor;
import lazyjava.LazyJavaClassDescriptor;

public class BuiltInsCustomizer {
    public final Map<ClassDescriptor, LazyJavaClassDescriptor> javaAnalogues = new HashMap<>();

    public LazyJavaClassDescriptor getJavaAnalogue(ClassDescriptor descriptor) {
        return javaAnalogues.get(descriptor);
    }
}
