/*
 * Deferred preference change that stores a new value through AppUtils.setNewsShown only when
 * preference is the identical object returned by getShowNewsPreference.
 */
package unnamed;

import android.preference.Preference;

import org.fennevel.common.act.AddonSettings;

public class PreferenceChangeTask implements Runnable {
	final Object value;
	final AddonSettings settings;
	final Preference preference;
	
	public PreferenceChangeTask(AddonSettings settings, Preference preference, Object value) {
		this.settings = settings;
		this.preference = preference;
		this.value = value;
	}

	@Override
	public void run() {
		// Only the watched preference stores its new value
		if (preference == AddonSettings.getShowNewsPreference(settings)) {
			// value must be a Boolean here, or the cast throws ClassCastException.
			AppUtils.setNewsShown(settings, ((Boolean)value).booleanValue());
		}
	}
}
