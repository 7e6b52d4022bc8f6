/*
 * Callable that hands a caught exception to task.b: InterruptedException and
 * InterruptedIOException go to b.a, and every other exception goes to b.b. It always returns null.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.Callable;

import roboguice.util.SafeAsyncTask;

public class ExceptionCallable implements Callable<Object> {

    final SafeAsyncTask.Task task;
    final Exception exception;

    public ExceptionCallable(SafeAsyncTask.Task task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    public Object call() {
        if (exception instanceof InterruptedException ||
                exception instanceof InterruptedIOException) {
            task.b.a(exception);
        } else {
            task.b.b(exception);
        }
        return null;
    }

}
