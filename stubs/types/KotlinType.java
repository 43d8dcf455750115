// Stand-in for kotlin-reflect KotlinType.
package types;

public interface KotlinType {
    TypeConstructor getConstructor();
}
