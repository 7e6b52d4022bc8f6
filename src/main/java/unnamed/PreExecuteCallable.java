/*
 * Callable that only calls a() on the task's b field and then returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

import roboguice.util.SafeAsyncTask;

public class PreExecuteCallable implements Callable<Object> {

    final SafeAsyncTask.Task task;

    public PreExecuteCallable(SafeAsyncTask.Task task) {
        this.task = task;
    }

    public Object call() {
        task.b.a();
        return null;
    }


}
