/*
 * Preference screen whose theme list is filled at runtime from ThemeColor names, with the current
 * theme preselected and shown as its summary. A theme change is not applied inside the change
 * callback: it is posted as a ThemeChangeTask on a shared Handler. updateThemeSummary sets the
 * summary to the chosen name and re-applies theme and layout.
 */
package org.fennevel.videotoolbox.act;

import android.os.Bundle;
import android.os.Handler;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import roboguice.activity.RoboPreferenceActivity;

import unnamed.AppUtils;
import unnamed.ThemeColor;
import unnamed.LayoutIds3;
import unnamed.MenuHelper;
import unnamed.PreferenceIds;
import unnamed.ThemeChangeTask;
import unnamed.ViewIds3;

public class Settings extends RoboPreferenceActivity
implements Preference.OnPreferenceChangeListener {

	private ListPreference themePreference;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setTheme only affects views inflated afterwards, so this runs before the preferences are
		// added.
		applyThemeAndLayout();
		addPreferencesFromResource(PreferenceIds.settings_pref);
		themePreference = (ListPreference) findPreference("theme");
		String[] themeNames = ThemeColor.getThemeNames(this);
		themePreference.setEntries(themeNames);
		// Entries and values are both theme names, so the stored value and newValue are always a
		// theme name.
		themePreference.setEntryValues(themeNames);
		int themeIndex = ThemeColor.getThemeIndex(this);
		themePreference.setValueIndex(themeIndex);
		// themeIndex indexes ThemeColor.values() directly, so it must be within that array's
		// range.
		themePreference.setSummary( ThemeColor.values()[themeIndex].summary );
		themePreference.setOnPreferenceChangeListener(this);
	}
	
	private void applyThemeAndLayout() {
		setTheme(ThemeColor.getCurrentTheme(this).themeStyle);
		setContentView(LayoutIds3.settings);
		TextView titleTextView = (TextView) findViewById(ViewIds3.title_text);
		AppUtils.refreshChildViews((ViewGroup)titleTextView.getParent());
		titleTextView.setText(getTitle());
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// set theme
		handler.post( new ThemeChangeTask(this, preference, newValue) );
		// Returning true lets the preference store newValue; the posted task runs later on the
		// handler's looper.
		return true;
	}

	public void updateThemeSummary(Preference preference, Object newValue) {
		if (preference == themePreference) {
			themePreference.setSummary((String)newValue);
			// Calls setContentView again under the new theme so the screen picks it up.
			applyThemeAndLayout();
		}
	}
	
	public void onHomeClick(View view) {
		MenuHelper.onHomeClick(this);
	}

	public void onReturnClick(View view) {
		finish();
	}
	
	private static final Handler handler = new Handler();
	
}
