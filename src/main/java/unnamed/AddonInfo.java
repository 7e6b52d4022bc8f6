package unnamed;

import android.app.Activity;

/**
 * Describes an add-on by its web page and its settings and dashboard activities.
 */
public interface AddonInfo {
	public Class<? extends Activity> getSettingsActivity();
	public Class<? extends Activity> getDashboardActivity();
	public String getWebsiteUrl();
}
