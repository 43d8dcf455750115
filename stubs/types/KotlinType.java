package types;

/**
 * Stand-in for kotlin-reflect KotlinType.
 */
public interface KotlinType {
    TypeConstructor getConstructor();
}
