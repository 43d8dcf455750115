package descriptors;

/**
 * Stand-in for kotlin-reflect ClassDescriptor.
 */
public interface ClassDescriptor extends ClassifierDescriptor {
}
