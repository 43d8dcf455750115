// Stand-in for kotlin-reflect ClassifierDescriptor.
package descriptors;

import types.TypeConstructor;

public interface ClassifierDescriptor {
    TypeConstructor getTypeConstructor();

    ClassifierDescriptor getOriginal();
}
