// Stand-in for an AndroidX view action interface that TaggedDispatcher implements; the code marks
// none of its methods, so it has no members here.
package actions;

public interface ViewAction {
}
