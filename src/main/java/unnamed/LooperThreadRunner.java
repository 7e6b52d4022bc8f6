/*
 * Runs a RoboLooperThread's body on a thread that has its own Looper.
 */
package unnamed;

import android.os.Looper;

import roboguice.util.RoboLooperThread;
import roboguice.util.RoboThread;

public class LooperThreadRunner extends RoboThread {

    final RoboLooperThread looperThread;

    public LooperThreadRunner(RoboLooperThread looperThread) {
        this.looperThread = looperThread;
    }

    @Override
    public void run() {
        // prepare must come before run so the body can create Handlers; loop then blocks until the
        // looper quits.
        Looper.prepare();
        looperThread.run();
        Looper.loop();
    }

}
