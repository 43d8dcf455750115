/*
 * Wraps one ListenerHost reference, set once when the holder is built.
 */
package app.listeners;

public final class ListenerHolder {

    public final ListenerHost owner;

    public ListenerHolder(ListenerHost owner) {
        this.owner = owner;
    }
}
