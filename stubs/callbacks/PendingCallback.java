// Stand-in for an AndroidX Fragment callback that runs pending work (dispatchPending).
package callbacks;

public interface PendingCallback {
    void dispatchPending();
}
