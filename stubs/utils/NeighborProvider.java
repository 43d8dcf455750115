// Stand-in for kotlin-reflect DFS.Neighbors.
package utils;

public interface NeighborProvider {
    Iterable getSupertypeDescriptors(Object node);
}
