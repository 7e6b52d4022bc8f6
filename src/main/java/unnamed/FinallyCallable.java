/*
 * Callable that only calls b() on the task's b field and then returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

import roboguice.util.SafeAsyncTask;

public class FinallyCallable implements Callable<Object> {

    final SafeAsyncTask.Task task;

    public FinallyCallable(SafeAsyncTask.Task task) {
        this.task = task;
    }

    public Object call() {
        task.b.b();
        return null;
    }

}
