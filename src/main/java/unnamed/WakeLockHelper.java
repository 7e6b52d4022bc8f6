/*
 * Holds one process-wide wake lock in a static field: acquire creates and takes it only when none
 * is held, and release frees it and clears the field.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public class WakeLockHelper {

	private static PowerManager.WakeLock wakeLock;

	public static void acquire(Context activity, int flags) {
		PowerManager powerManager = (PowerManager) activity
				.getSystemService(Context.POWER_SERVICE);

		// While a lock exists, later calls are ignored even with different flags.
		if (wakeLock == null) {
			wakeLock = powerManager.newWakeLock(flags,
					activity.getString(StringIds.app_name));

			wakeLock.acquire();
		}
	}

	public static void release() {
		if (wakeLock != null) {
			if (wakeLock.isHeld())
				wakeLock.release();
			// Cleared so the next acquire creates a fresh lock.
			wakeLock = null;
		}
	}
}
