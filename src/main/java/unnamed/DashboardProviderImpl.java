/*
 * Supplies FullVersionDashboard as the dashboard class; the bounded return type allows only a
 * Dashboard subclass.
 */
package unnamed;

import org.fennevel.videotoolbox.act.Dashboard;
import org.fennevel.videotoolbox.app.act.FullVersionDashboard;

/**
 * The dashboard of this version.
 */
public class DashboardProviderImpl implements DashboardProvider {

	@Override
	public Class<? extends Dashboard> getDashboardClass() {
		return FullVersionDashboard.class;
	}
}
