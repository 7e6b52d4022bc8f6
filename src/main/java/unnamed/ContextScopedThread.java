package unnamed;

import android.content.Context;

import roboguice.inject.ContextScope;
import roboguice.util.RoboThread;

/**
 * Runs a RoboThread with the given context entered in the scope for the thread's lifetime.
 */
public class ContextScopedThread extends Thread {

    final RoboThread thread;
    final ContextScope scope;
    final Context context;

    public ContextScopedThread(RoboThread thread, ContextScope scope, Context context) {
        this.thread = thread;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            scope.enter(context);
            thread.run();
        } finally {
            // Placed in finally so exit always pairs with enter, even when run() throws.
            scope.exit(context);
        }
    }

}
