package utils;

/**
 * Stand-in for kotlin-reflect DFS.Neighbors.
 */
public interface NeighborProvider {
    Iterable getSupertypeDescriptors(Object node);
}
