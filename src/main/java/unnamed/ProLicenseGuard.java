/*
 * Starts the inherited license check only when AppUtils.hasProSignature accepts the host context;
 * otherwise reports not licensed at once.
 */
package unnamed;

public class ProLicenseGuard extends LicenseChecker {
	
	@Override
	protected String getPackageName() {
		return "org.fennevel.taskbomb.pro";
	}
	
	@Override
	public void start(LicenseHost host, LicenseCallback callback) {
		if (AppUtils.hasProSignature(host.getBaseContext()))
			super.start(host, callback);
		else 
			callback.onNotLicensed();
	}
}
