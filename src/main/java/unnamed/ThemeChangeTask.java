package unnamed;

import android.preference.Preference;

import org.fennevel.videotoolbox.act.Settings;

/**
 * Applies a theme change once the preference has stored its new value: Settings posts this task
 * from onPreferenceChange, so it runs after the change has been accepted.
 */
public class ThemeChangeTask implements Runnable {
	final Settings settings;
	final Preference preference;
	final Object value;

	public ThemeChangeTask(Settings settings, Preference preference, Object value) {
		this.settings = settings;
		this.preference = preference;
		this.value = value;
	}

	@Override
	public void run() {
		settings.updateThemeSummary(preference, value);
	}
}
