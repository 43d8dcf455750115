// Stand-in for Okio's AsyncTimeout node: the watchdog queue (head, next, deadline) and the
// callback a timed-out node runs.
package timeout;

public class TimeoutNode {
    public static TimeoutNode head;
    public TimeoutNode next;
    public long timeoutAt;

    public long remainingNanos(long now) {
        return timeoutAt - now;
    }

    public void onTimedOut() {
    }
}
