package unnamed;

import android.content.DialogInterface;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

import org.fennevel.videotoolbox.app.act.FullVersionDashboard;

/**
 * Ticks once a second on the timer's thread and counts the dashboard's countdown down on the main
 * thread; at 0 it enables the Unlicensed dialog's Recheck button and stops the timer.
 */
public class CountdownTask extends TimerTask {

	final FullVersionDashboard dashboard;

	final Timer timer;

	public CountdownTask(FullVersionDashboard dashboard, Timer timer) {
		this.dashboard = dashboard;
		this.timer = timer;
	}

	@Override
	public void run() {
		// Views may only be changed on the main thread, so the tick runs again there.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			dashboard.runOnUiThread(this);
			return;
		}
		if (FullVersionDashboard.reduceCountdown(dashboard, 1) <= 0) {
			timer.cancel();
			FullVersionDashboard.getDialog(dashboard).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
		}
	}
}
