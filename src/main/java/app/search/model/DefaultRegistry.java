/*
 * A Registry with no members of its own, so implementers supply only resolve and getAll.
 */
package app.search.model;

public interface DefaultRegistry extends Registry {

}
