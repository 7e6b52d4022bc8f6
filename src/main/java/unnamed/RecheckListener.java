package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.app.VideoToolboxFullVersion;
import org.fennevel.videotoolbox.app.act.FullVersionDashboard;

/**
 * Recheck of the Unlicensed dialog: forgets the stored license answer and runs the check again,
 * with the dashboard told the result. Later showings hold Recheck back for a countdown.
 */
public class RecheckListener implements DialogInterface.OnClickListener {

	final FullVersionDashboard dashboard;

	public RecheckListener(FullVersionDashboard dashboard) {
		this.dashboard = dashboard;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		FullVersionDashboard.setRetryEnabled(true);
		FullVersionDashboard.clearLicense(dashboard);
		VideoToolboxFullVersion app = (VideoToolboxFullVersion) dashboard.getApplication();
		app.dashboard = dashboard;
		app.recheckLicense();
	}
}
