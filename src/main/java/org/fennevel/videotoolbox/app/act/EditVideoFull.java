package org.fennevel.videotoolbox.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import org.fennevel.videotoolbox.act.EditVideo;
import org.fennevel.videotoolbox.app.R;
import org.fennevel.videotoolbox.app.VideoToolboxFullVersion;

import unnamed.LicenseListener;
import unnamed.LicenseUtils;

public class EditVideoFull extends EditVideo implements LicenseListener {

	private LinearLayout loadingView;
	private View screenView;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// Start a check only when none is running and the app is not licensed, so a recreated
		// activity does not start a second one.
		if (!VideoToolboxFullVersion.licenseCheckPending && !isLicensed()) {
			connectToApplication();
		}
	}

	private void connectToApplication() {
		VideoToolboxFullVersion application = (VideoToolboxFullVersion) getApplication();
		application.dashboard = this;
		application.recheckLicense();
	}

	@Override
	public void onResume() {
		super.onResume();
		loadingView = (LinearLayout) findViewById(R.id.loading);
		screenView = findViewById(R.id.screen);

		// While a check runs, hide the screen, show the loading view and re-register this instance
		// so the result reaches the current activity.
		if (VideoToolboxFullVersion.licenseCheckPending) {
			screenView.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			((VideoToolboxFullVersion) getApplication()).dashboard = this;
		} else if (!isLicensed()) {
			showLicenseError();
		} else {
			showContent();
		}
	}

	@Override
	protected void onPause() {
		LicenseUtils.release();
		super.onPause();
	}

	private boolean isLicensed() {
		return VideoToolboxFullVersion.licensed;
	}

	private void showContent() {
		showScreen();
	}

	private void showScreen() {
		// Views are null if onLicenseResult arrives before the first onResume.
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		if (screenView != null) {
			screenView.setVisibility(View.VISIBLE);
		}
	}

	private void showLicenseError() {
		if (!isFinishing()) {
			LicenseUtils.showError(this, getIntent());
		}
	}

	/** Called with the result of the license check */
	@Override
	public void onLicenseResult(boolean isLicensed) {
		if (isLicensed) {
			showContent();
		} else {
			showLicenseError();
		}
	}
}
