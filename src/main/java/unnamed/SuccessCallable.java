/*
 * Callable that passes the stored result to a() on the task's b field, then returns null rather
 * than the result.
 */
package unnamed;

import java.util.concurrent.Callable;

import roboguice.util.SafeAsyncTask;

public class SuccessCallable implements Callable<Object> {

    final SafeAsyncTask.Task task;
    final Object result;

    public SuccessCallable(SafeAsyncTask.Task task, Object result) {
        this.task = task;
        this.result = result;
    }

    public Object call() {
        task.b.a(result);
        return null;
    }

}
