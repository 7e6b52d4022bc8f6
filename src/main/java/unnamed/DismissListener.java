package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.app.act.FullVersionDashboard;

/**
 * OK of the Unlicensed dialog: closes the dialog and the dashboard it stands in front of.
 */
public class DismissListener implements DialogInterface.OnClickListener {

	final FullVersionDashboard dashboard;

	public DismissListener(FullVersionDashboard dashboard) {
		this.dashboard = dashboard;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		FullVersionDashboard.getDialogRef(dashboard).dismiss();
		dashboard.finish();
	}
}
