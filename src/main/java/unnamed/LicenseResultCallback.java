/*
 * Maps the license service's four answers onto the application's licensed flag. Both licensed
 * answers, including the old-key one, set it true, and the other two set it false.
 */
package unnamed;

import org.fennevel.videotoolbox.app.VideoToolboxFullVersion;

/**
 * Applies the license service's answer to the application's license state.
 */
public class LicenseResultCallback implements LicenseCallback {

	final VideoToolboxFullVersion app;

	public LicenseResultCallback(VideoToolboxFullVersion app) {
		this.app = app;
	}

	@Override
	public void onLicensed() {
		VideoToolboxFullVersion.setLicensed(app, true);
	}

	@Override
	public void onNotLicensed() {
		VideoToolboxFullVersion.setLicensed(app, false);
	}

	@Override
	public void onLicensedOldKey() {
		VideoToolboxFullVersion.setLicensed(app, true);
	}

	@Override
	public void onNotMarketManaged() {
		// An app that the market does not manage counts as unlicensed, just as a plain refusal
		// does.
		VideoToolboxFullVersion.setLicensed(app, false);
	}
}
