/*
 * Supplies a Dashboard subclass as a Class object; VideoFileChecker receives one by injection.
 */
package unnamed;

import org.fennevel.videotoolbox.act.Dashboard;

public interface DashboardProvider {

    Class<? extends Dashboard> getDashboardClass();

}
