// Stand-in for Okio's AsyncTimeout.awaitTimeout: called holding the TimeoutNode class lock, it
// removes and returns the first node whose deadline passed, returns null after waiting for the
// next deadline, and returns the head when the queue stayed empty for a minute.
package watchdog;

import java.util.concurrent.TimeUnit;

import timeout.TimeoutNode;

public final class TimeoutQueue {
    private static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);

    private TimeoutQueue() {
    }

    public static TimeoutNode awaitTimeout() throws InterruptedException {
        TimeoutNode head = TimeoutNode.head;
        // With no head this returns null, where Okio dereferences the head and would throw.
        if (head == null) {
            return null;
        }
        TimeoutNode node = head.next;
        if (node == null) {
            long start = System.nanoTime();
            TimeoutNode.class.wait(IDLE_TIMEOUT_MILLIS);
            return head.next == null && System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS) ? head : null;
        }
        long waitNanos = node.remainingNanos(System.nanoTime());
        if (waitNanos > 0) {
            long waitMillis = waitNanos / 1000000L;
            TimeoutNode.class.wait(waitMillis, (int) (waitNanos - waitMillis * 1000000L));
            return null;
        }
        head.next = node.next;
        node.next = null;
        return node;
    }
}
