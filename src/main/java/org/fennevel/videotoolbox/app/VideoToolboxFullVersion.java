/*
 * Application that starts a license check when created and publishes the outcome in two static
 * flags that activities read. applyLicenseResult records the result, informs the registered
 * dashboard if one is set, and stops the checker. recheckLicense marks the check pending again and
 * restarts it.
 */
package org.fennevel.videotoolbox.app;

import java.util.List;

import com.google.inject.Module;

import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;
import org.fennevel.videotoolbox.VideoToolbox;

import com.android.vending.licenzing.LicensingGuiceModule;

import unnamed.LicenseChecker;
import unnamed.LicenseHost;
import unnamed.LicenseListener;
import unnamed.LicenseResultCallback;

@ReportsCrashes(formKey="YOUR_FORM_KEY",
mode=ReportingInteractionMode.SILENT)
public class VideoToolboxFullVersion extends VideoToolbox implements LicenseHost {
	
	public static boolean licensed = false;	
	/**
	 * Stays true until the first result is applied.
	 */
	public static boolean licenseCheckPending = true;
	public LicenseListener dashboard;
	
	private LicenseChecker licenseChecker;
	
	@Override
	protected void addModules(List<Module> modules) {
		super.addModules(modules);
		// Adds the licensing bindings on top of the modules the base class supplies.
		modules.add(new LicensingGuiceModule());
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		startLicenseCheck();
	}
	
	@Override
	public void onTerminate() {
		licenseChecker.stop();
		super.onTerminate();
	}
	
	public void recheckLicense() {
		licenseCheckPending = true;
		startLicenseCheck();
	}
	
	private void startLicenseCheck() {
		if (licenseChecker == null) {
			licenseChecker = new LicenseChecker();
		} else {
			// A running check is stopped before the same checker starts again with a new callback.
			licenseChecker.stop();
		}
		licenseChecker.start(this, new LicenseResultCallback(this));
	}
	
	private void applyLicenseResult(boolean isLicensed) {
		// licenseCheckPending is cleared only after the dashboard is told, so it still reads true
		// during onLicenseResult.
		licensed = isLicensed;
		if (dashboard != null) dashboard.onLicenseResult(isLicensed);
		licenseCheckPending = false;
		if (licenseChecker != null) licenseChecker.stop();
	}

    public static void setLicensed(VideoToolboxFullVersion app, boolean isLicensed) {
		app.applyLicenseResult(isLicensed);
	}

}
