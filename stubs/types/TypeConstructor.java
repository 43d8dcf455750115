// Stand-in for kotlin-reflect TypeConstructor: supertypes and the declaring classifier.
package types;

import java.util.Collection;

import descriptors.ClassifierDescriptor;

public interface TypeConstructor {
    Collection getSupertypes();

    ClassifierDescriptor getDeclarationDescriptor();
}
