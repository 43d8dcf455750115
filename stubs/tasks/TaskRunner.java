// Stand-in for OkHttp's TaskRunner: the shared instance.
package tasks;

public final class TaskRunner {
    public static final TaskRunner INSTANCE = new TaskRunner();

    private TaskRunner() {
    }
}
