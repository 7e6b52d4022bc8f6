/*
 * Runs a Callable and reports back through shared state. Any Exception goes into errorHolder[0],
 * and the finally block counts the latch down every time, so a thread waiting on it wakes whether
 * the call succeeded or failed. The call's return value is dropped.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import roboguice.util.SafeAsyncTask;

public class TaskCallRunnable implements Runnable {

    final SafeAsyncTask.Task task;
    final Callable callable;
    final Exception[] errorHolder;
    final CountDownLatch latch;

    public TaskCallRunnable(SafeAsyncTask.Task task, Callable callable, Exception[] errorHolder, CountDownLatch latch) {
        this.task = task;
        this.callable = callable;
        this.errorHolder = errorHolder;
        this.latch = latch;
    }

    public void run() {
        try {
            callable.call();
        } catch (final Exception e) {
            errorHolder[0] = e;
        } finally {
            latch.countDown();
        }
    }

}
