/*
 * Supplies the service binding and base context that ProLicenseGuard's inherited check needs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public interface LicenseHost {
	
	boolean bindService(Intent intent, ServiceConnection conn, int flags);
	
	void unbindService(ServiceConnection conn);
	
	Context getBaseContext();
}
