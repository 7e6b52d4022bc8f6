package org.fennevel.videotoolbox.app;

import android.app.Activity;

import org.fennevel.videotoolbox.app.act.FullVersionDashboard;
import org.fennevel.videotoolbox.app.act.FullVersionSettings;

import unnamed.AddonInfo;

/**
 * This program as the common screens see it: its dashboard, its settings screen, and the web
 * address of its market page, which the Website menu item and the globe button open.
 */
public class FullVersionAddonInfo implements AddonInfo {

	public Class<? extends Activity> getSettingsActivity() {
		return FullVersionSettings.class;
	}

	public Class<? extends Activity> getDashboardActivity() {
		return FullVersionDashboard.class;
	}

	public String getWebsiteUrl() {
		return "http://market.android.com/details?id=org.fennevel.videotoolbox.app";
	}
}
