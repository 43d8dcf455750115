package callbacks;

/**
 * Stand-in for an AndroidX Fragment callback that runs pending work (dispatchPending).
 */
public interface PendingCallback {
    void dispatchPending();
}
