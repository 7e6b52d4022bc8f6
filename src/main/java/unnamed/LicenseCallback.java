package unnamed;

/**
 * Told the license service's answer; MessageHandler calls one method per reply code.
 */
public interface LicenseCallback {

	/** Code 0. */
	void onLicensed();

	/** Code 1. */
	void onNotLicensed();

	/** Code 1285: licensed, signed with an old key. */
	void onLicensedOldKey();

	/** Code 1286: the app is not managed by the market. */
	void onNotMarketManaged();
}
