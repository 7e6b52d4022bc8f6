/*
 * Dashboard that mirrors the application's license state. While a check is pending, it hides the
 * dashboard behind a loading view and registers as the app's listener; once licensed it shows the
 * dashboard, and when unlicensed it shows a dialog offering a recheck. Retries can be throttled
 * through the static retryEnabled flag, which disables the dialog's positive button and schedules
 * a CountdownTask every second. Static accessors give helper classes access to the countdown, the
 * dialog and license-pref clearing.
 */
package org.fennevel.videotoolbox.app.act;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import java.util.Timer;

import org.fennevel.videotoolbox.act.Dashboard;
import org.fennevel.videotoolbox.app.R;
import org.fennevel.videotoolbox.app.VideoToolboxFullVersion;

import unnamed.AppUtils;
import unnamed.CountdownTask;
import unnamed.DialogButton;
import unnamed.DialogHelper;
import unnamed.DismissListener;
import unnamed.LicenseListener;
import unnamed.StartDialogs;
import unnamed.RecheckListener;

public class FullVersionDashboard extends Dashboard implements LicenseListener {
	@Inject private StartDialogs startDialogs;
	private View dashboardView;
	private LinearLayout loadingView;
	private int countdown;
	/**
	 * Static, so it applies to every instance for the life of the process.
	 */
	private static boolean retryEnabled = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirstLaunchWithIntent()) {
			startDialogs.prepare();
			// If a finished check failed, a new one starts at once with this activity as listener.
			if (!VideoToolboxFullVersion.licenseCheckPending && !VideoToolboxFullVersion.licensed) {
				registerWithApp();
			} else {
				SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
				if (!showInterstitial(pref)) {
					if (!startDialogs.showIfNeeded(this)) {
						showInterstitial(pref);
					}

				}
			}
		}
	}
	
	@Override
	protected boolean showInterstitial(SharedPreferences pref) {
		// Always false, so startDialogs.showIfNeeded is always consulted.
		return false;
	}
	
	private void showDashboard() {
		// Both views are looked up only in onResume, so they may still be null here.
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		if (dashboardView != null) {
			dashboardView.setVisibility(View.VISIBLE);
		}
	}

	private void registerWithApp() {
		VideoToolboxFullVersion app = (VideoToolboxFullVersion) getApplication();
		app.dashboard = this;
		app.recheckLicense();
	}

	private void showLicensed() {
		showDashboard();
	}
	
	@Override
	protected void openMarketPage() {
		AppUtils.openMarketListing(this, "org.fennevel.videotoolbox.trial");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		loadingView = (LinearLayout) findViewById(R.id.loading);
		dashboardView = findViewById(R.id.dashboard);
        // Pending shows the loading view, finished and unlicensed shows the dialog, and licensed
        // shows the dashboard.
        if (VideoToolboxFullVersion.licenseCheckPending) {
        	dashboardView.setVisibility(View.GONE);
        	loadingView.setVisibility(View.VISIBLE);
			((VideoToolboxFullVersion)getApplication()).dashboard = this;
        } else if (!VideoToolboxFullVersion.licensed) {
        	showUnlicensedDialog();
        } else {
			showLicensed();
        }
	}
	
	@Override
	public void onLicenseResult(boolean isLicensed) {
		if (isLicensed) {
			showLicensed();
		} else {
			showUnlicensedDialog();
		}
	}

	private void showUnlicensedDialog() {
		// Keeps a second dialog from stacking, and keeps a dialog off a closing activity.
		if (isDialogShowing() || isFinishing()) return;
		DialogButton okButton = new DialogButton("OK", new DismissListener(this));
		dialog = DialogHelper.showDialog(this, R.layout.unlicensed_dialog, 
				R.drawable.toolbox,
				"Unlicensed",
				false,
				new DialogButton(getString(R.string.Recheck), new RecheckListener(this)),
				okButton
				);
		
		if (retryEnabled) {
			Timer timer = new Timer();
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
			// Starts at 11 when zero, otherwise becomes n*2+1: 11, then 23, then 47 if it never
			// returns to zero in between.
			if (countdown == 0) {
				countdown = 11;
			} else {
				countdown = countdown * 2 + 1;
			}
			// First tick after 1000 ms, then every 1000 ms.
			timer.scheduleAtFixedRate(new CountdownTask(this, timer), 1000, 1000);
		}
		
		if (!AppUtils.isNetworkAvailable(this)) {
			// Replaces the reason text in the dialog layout when no network is available.
			TextView reason = (TextView) dialog.findViewById(R.id.reason);
			reason.setText("Couldn't connect to the internet.");
		}
	}
	
	private void clearLicensePrefs() {
		SharedPreferences.Editor prefs = getSharedPreferences(
				"com.android.vending.licenzing.ZerverManagedPolicy",
				Context.MODE_PRIVATE).edit();
		// Empties that whole preferences file, and commit writes the change synchronously.
		prefs.clear();
		prefs.commit();
	}

	public static int reduceCountdown(FullVersionDashboard dashboard, int i) {
		// Subtracts i and returns the new value.
		return dashboard.countdown -= i;
	}

	public static AlertDialog getDialog(FullVersionDashboard dashboard) {
		return dashboard.dialog;
	}

	public static void clearLicense(FullVersionDashboard dashboard) {
		dashboard.clearLicensePrefs();
	}

	public static boolean setRetryEnabled(boolean enabled) {
		return retryEnabled = enabled;
	}

	public static AlertDialog getDialogRef(FullVersionDashboard dashboard) {
		return dashboard.dialog;
	}

	public static int getCountdown(FullVersionDashboard dashboard) {
		return dashboard.countdown;
	}

	public static boolean isRetryEnabled() {
		return retryEnabled;
	}

}
