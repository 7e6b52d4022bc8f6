/*
 * Sends the user from the dashboard to the app's market page when the purchase dialog's purchase
 * button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.act.Dashboard;

/**
 * Purchase button of the dashboard's purchase dialog.
 */
public class PurchaseListener implements DialogInterface.OnClickListener {

	final Dashboard dashboard;

	public PurchaseListener(Dashboard dashboard) {
		this.dashboard = dashboard;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The same page opens whichever button index arrives.
		Dashboard.openMarketPageFrom(dashboard);
	}
}
