package descriptors;

import types.TypeConstructor;

/**
 * Stand-in for kotlin-reflect ClassifierDescriptor.
 */
public interface ClassifierDescriptor {
    TypeConstructor getTypeConstructor();

    ClassifierDescriptor getOriginal();
}
