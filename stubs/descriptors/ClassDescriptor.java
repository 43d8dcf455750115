// Stand-in for kotlin-reflect ClassDescriptor.
package descriptors;

public interface ClassDescriptor extends ClassifierDescriptor {
}
