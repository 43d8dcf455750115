package types;

import java.util.Collection;

import descriptors.ClassifierDescriptor;

/**
 * Stand-in for kotlin-reflect TypeConstructor: supertypes and the declaring classifier.
 */
public interface TypeConstructor {
    Collection getSupertypes();

    ClassifierDescriptor getDeclarationDescriptor();
}
