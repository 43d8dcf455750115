// Stand-in for what the Material bottom sheet's edge-to-edge callback reads its top offset from.
package viewcompat;

public interface OffsetProvider {
    int getOffset();
}
