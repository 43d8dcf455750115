/*
 * Base with a single dismiss hook, so a click handler can close the bar it belongs to.
 */
package app.listeners;

/**
 * A transient bar at the bottom of the screen that can be told to go away (Material's
 * BaseTransientBottomBar role); the event says why (1: its action was used).
 */
public abstract class ListenerHost {
    public abstract void dispatchDismiss(int event);
}
