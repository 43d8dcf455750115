/*
 * A final ViewBehavior subclass that adds no members and keeps the parent's behavior unchanged.
 */
package app.view;

import behavior.ViewBehavior;

public final class ViewStubB extends ViewBehavior {
}
