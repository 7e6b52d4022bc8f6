package unnamed;

/**
 * A screen waiting for the application's license result.
 */
public interface LicenseListener {

	void onLicenseResult(boolean isLicensed);
}
