package viewcompat;

/**
 * Stand-in for what the Material bottom sheet's edge-to-edge callback reads its top offset from.
 */
public interface OffsetProvider {
    int getOffset();
}
