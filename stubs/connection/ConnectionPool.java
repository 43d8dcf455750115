// Stand-in for OkHttp's internal connection pool built from a TaskRunner and a time unit: it holds
// a real okhttp3.ConnectionPool (5 idle connections, kept alive 5 units).
package connection;

import java.util.concurrent.TimeUnit;

import tasks.TaskRunner;

public final class ConnectionPool {
    public final TaskRunner taskRunner;
    public final okhttp3.ConnectionPool pool;

    public ConnectionPool(TaskRunner taskRunner, TimeUnit timeUnit) {
        this.taskRunner = taskRunner;
        this.pool = new okhttp3.ConnectionPool(5, 5, timeUnit);
    }
}
