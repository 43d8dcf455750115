/*
 * The base for named tasks that report a wait in nanoseconds through waitNanos. It holds the
 * owning TaskQueue and an idleAt value that starts at -1; name must not be null.
 */
package app.task;

import checks.ListenerHost;

public abstract class TimedTask {

    public final String name;
    public final boolean daemon;


    public TaskQueue pool;


    public long idleAt = -1;

    public abstract long waitNanos();

    public TimedTask(String name, boolean daemon) {
        ListenerHost.checkParameterNotNull(name, "name");
        this.name = name;
        this.daemon = daemon;
        this.idleAt = -1L;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
