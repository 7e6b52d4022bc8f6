/*
 * Settings screen that builds its preferences from an XML resource and keeps the "show_news"
 * checkbox in step with AppUtils.isNewsShown. Changes to that checkbox are not handled inline;
 * each is wrapped in a PreferenceChangeTask and posted to a shared Handler. Like the dashboard,
 * the activity starts a ProLicenseGuard on create and stops it, then releases itself from
 * AddonRegistry, on destroy. The options menu uses the variant without a settings entry.
 */
package org.fennevel.common.act;

import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.inject.Inject;

import roboguice.activity.RoboPreferenceActivity;
import roboguice.inject.InjectPreference;

import unnamed.ActivityLifecycleHandler;
import unnamed.AddonRegistry;
import unnamed.AppUtils;
import unnamed.LayoutIds;
import unnamed.LicenseHost;
import unnamed.MenuActionHandler;
import unnamed.MenuIds;
import unnamed.PreferenceChangeTask;
import unnamed.ProLicenseGuard;
import unnamed.ViewIds;
import unnamed.XmlIds;

public class AddonSettings extends RoboPreferenceActivity 
implements Preference.OnPreferenceChangeListener, LicenseHost
{
	/**
	 * RoboGuice fills this from the preference screen, so it is usable only after
	 * addPreferencesFromResource has added the "show_news" preference.
	 */
	@InjectPreference("show_news")
	private CheckBoxPreference showNewsPreference;
	@Inject
	private MenuActionHandler optionsHelper;
	private ProLicenseGuard addonManager;
	/**
	 * The no-argument Handler binds to the looper of the thread that first loads this class, and
	 * every instance of the activity shares it.
	 */
	private static final Handler handler = new Handler();
	
	/** Gives helper classes access to the "show_news" preference. */
	public static CheckBoxPreference getShowNewsPreference(AddonSettings settings) {
		return settings.showNewsPreference;
	}

	protected ActivityLifecycleHandler createDashboardHelper() {
		return new ActivityLifecycleHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.generic_list_with_about_but_no_home);

		addonManager = new ProLicenseGuard();
        addonManager.start(this, createDashboardHelper());

        ((TextView) findViewById(ViewIds.title_text)).setText(getTitle());

		addPreferencesFromResource(XmlIds.addon_settings);
		// The checkbox starts from the same flag that AddonStartingMessage checks to decide
		// whether the starting message appears.
		showNewsPreference.setChecked(AppUtils.isNewsShown(this));
		showNewsPreference.setOnPreferenceChangeListener(this);
	}
	
	@Override
	protected void onDestroy()
	{
		this.addonManager.stop();
		AddonRegistry.release(this);
		super.onDestroy();
	}

	/** Handles the change in a task posted to the main thread. */
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue)
	{
		// Returning true lets the preference save the new value, so the posted task runs after
		// that update rather than during the callback.
		handler.post(new PreferenceChangeTask(this, preference, newValue));

		return true;
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		return optionsHelper.onMenuItemSelected(this, item);
	}	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = new MenuInflater(getApplication());
		inflater.inflate(MenuIds.addon_menu_no_settings, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	
	/** Provides on-click-listener for home menu item for use with declarative view XML attributes */
	public void onHomeClick(View unusedView) {
		optionsHelper.onHomeClick(this);
	}
	
	/** Provides on-click-listener for about menu item for use with declarative view XML attributes */
	public void onAboutClick(View unusedView) {
		optionsHelper.onAboutClick(this);
	}

}
