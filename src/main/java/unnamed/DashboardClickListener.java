/*
 * Opens the dashboard's dialog on any click: the clicked view is ignored and showDialog() is
 * called on the stored Dashboard.
 */
package unnamed;

import android.view.View;

import org.fennevel.videotoolbox.act.Dashboard;

public class DashboardClickListener implements View.OnClickListener {
    
    final Dashboard dashboard;

    public DashboardClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {

        dashboard.showDialog();
    }
}
