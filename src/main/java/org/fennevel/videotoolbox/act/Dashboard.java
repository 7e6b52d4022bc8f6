package org.fennevel.videotoolbox.act;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import roboguice.inject.InjectorProvider;

import unnamed.AppUtils;
import unnamed.DashboardClickListener;
import unnamed.DialogButton;
import unnamed.DialogHelper;
import unnamed.DrawableIds;
import unnamed.LayoutIds3;
import unnamed.MenuHelper;
import unnamed.OpenEditorClickListener;
import unnamed.PurchaseListener;
import unnamed.ShareClickListener;
import unnamed.ViewIds3;
import unnamed.YoutubeClickListener;

/**
 * Home screen: edit, share, the tutorial video and the purchase page, in DashboardFragment.
 * Subclasses decide which market page to open and whether an interstitial shows.
 */
public abstract class Dashboard extends FragmentActivity {

	/** The dialog this screen shows, kept so that a second one does not stack on it. */
	protected AlertDialog dialog;
	private boolean restored;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A FragmentActivity is no RoboActivity, so its @Inject fields are filled here.
		((InjectorProvider) getApplication()).getInjector().injectMembers(this);
		restored = savedInstanceState != null;
		setContentView(LayoutIds3.vt_dashboard);
		findViewById(ViewIds3.home_btn_edit).setOnClickListener(new OpenEditorClickListener(this));
		findViewById(ViewIds3.home_btn_video).setOnClickListener(new YoutubeClickListener(this));
		findViewById(ViewIds3.home_btn_share).setOnClickListener(new ShareClickListener(this));
		findViewById(ViewIds3.home_btn_purchase).setOnClickListener(new DashboardClickListener(this));
	}

	/**
	 * True when this screen was opened by a launch of its own (not recreated, not a return home
	 * through MenuHelper.onHomeClick).
	 */
	protected boolean isFirstLaunchWithIntent() {
		return !restored && AppUtils.isStandardLaunch(getIntent());
	}

	protected boolean isDialogShowing() {
		return dialog != null && dialog.isShowing();
	}

	/** The purchase button's dialog; its Purchase button opens the market page. */
	public void showDialog() {
		if (isDialogShowing()) return;
		dialog = DialogHelper.showDialog(this, LayoutIds3.go_premium_dialog, DrawableIds.toolbox,
				"Purchase", true, new DialogButton("Purchase", new PurchaseListener(this)),
				new DialogButton("Cancel", null));
	}

	protected abstract void openMarketPage();

	protected abstract boolean showInterstitial(SharedPreferences pref);

	public static void openMarketPageFrom(Dashboard dashboard) {
		dashboard.openMarketPage();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return MenuHelper.inflateMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return MenuHelper.handleMenuItem(this, item, false) || super.onOptionsItemSelected(item);
	}
}
