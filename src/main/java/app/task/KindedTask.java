/*
 * A task whose waitNanos does one of three jobs, chosen by kind. Kind 0 runs a TaskAction. Kind 1
 * evicts an idle connection from a ClickTarget pool. Any other kind writes a ping on a
 * FramedConnection. Kinds 0 and 2 always return -1. Pool cleanup returns 0 after an eviction or a
 * failed recheck, a positive wait while connections remain, or -1 for an empty pool.
 */
package app.task;

import checks.ListenerHost;

import connection.ClickTarget;
import connection.Connection;

import http2.FramedConnection;

import java.io.IOException;
import java.net.Socket;

import util.Closeables;

import work.TaskAction;

public final class KindedTask extends TimedTask {

    public final Object target;

    public final int kind;

    @Override
    public final long waitNanos() {
        switch (kind) {
            case 0:
                ((TaskAction) this.target).execute();
                return -1L;
            case 1:
                // evicts the connection idle the longest once it outlived keep-alive or too many are idle
                ClickTarget connectionPool = (ClickTarget) this.target;
                long nanoTime = System.nanoTime();
                long longestIdle = Long.MIN_VALUE;
                Connection longestIdleConnection = null;
                int idleCount = 0;
                int inUseCount = 0;
                for (Connection connection : connectionPool.connections) {
                    ListenerHost.checkExpressionNotNull(connection, "connection");
                    synchronized (connection) {
                        // A connection with allocations counts as in use; otherwise its idle time
                        // is measured from idleAtNanos, and the longest idle one is remembered.
                        if (connectionPool.allocationCount(connection, nanoTime) > 0) {
                            inUseCount++;
                        } else {
                            idleCount++;
                            long idle = nanoTime - connection.idleAtNanos;
                            if (idle > longestIdle) {
                                longestIdleConnection = connection;
                                longestIdle = idle;
                            }
                        }
                    }
                }
                long keepAlive = connectionPool.keepAliveNanos;
                // Example: keepAlive 300 s, longest idle 120 s, 2 idle connections. Nothing is
                // evicted, and the result is 180 s, when that connection reaches keepAlive. With 6
                // idle connections, or an idle time at or past keepAlive, the longest idle one is
                // evicted instead.
                if (longestIdle < keepAlive && idleCount <= 5) {
                    if (idleCount > 0) {
                        return keepAlive - longestIdle;
                    }
                    // No idle connections but some in use: wait one full keep-alive period.
                    if (inUseCount > 0) {
                        return keepAlive;
                    }
                    // The pool is empty, so -1 is returned.
                    return -1L;
                }
                ListenerHost.checkNotNull(longestIdleConnection);
                synchronized (longestIdleConnection) {
                    // The recheck under the connection's lock confirms it gained no calls and that
                    // idleAtNanos is unchanged since the scan. Otherwise the method returns 0
                    // without evicting anything.
                    if (longestIdleConnection.calls.isEmpty() && longestIdleConnection.idleAtNanos + longestIdle == nanoTime) {
                        longestIdleConnection.retired = true;
                        connectionPool.connections.remove(longestIdleConnection);
                    } else {
                        return 0L;
                    }
                }
                // The socket is closed after the connection is marked retired and removed, outside
                // its lock.
                Socket socket = longestIdleConnection.socket;
                ListenerHost.checkNotNull(socket);
                Closeables.closeQuietly(socket);
                // Once the last connection is gone, everything on the pool's cleanup queue is
                // cancelled.
                if (connectionPool.connections.isEmpty()) {
                    connectionPool.cleanupQueue.cancelAll();
                }
                return 0L;
            default:
                FramedConnection framedConnection = (FramedConnection) this.target;
                framedConnection.getClass();
                try {
                    framedConnection.writer.ping(2, 0, false);
                } catch (IOException e) {
                    // A failed ping write passes the IOException to failConnection, and the task
                    // still returns -1.
                    framedConnection.failConnection(2, 2, e);
                }
                return -1L;
        }
    }

    /**
     * kind picks the branch in waitNanos, and target must fit it: a TaskAction for 0, a
     * ClickTarget for 1, a FramedConnection otherwise. Each KindedTask passes true as TimedTask's
     * daemon flag.
     */
    public KindedTask(int kind, Object target, String name) {
        super(name, true);
        this.kind = kind;
        this.target = target;
    }

    /**
     * A shortcut for the ping task, kind 2.
     */
    public KindedTask(String name, FramedConnection framedConnection) {
        super(name, true);
        this.kind = 2;
        this.target = framedConnection;
    }
}
