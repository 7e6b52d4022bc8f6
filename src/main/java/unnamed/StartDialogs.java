package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;

import com.google.inject.Inject;

/**
 * The dialogs the dashboard shows on start: this version's news once (OK), else the rate prompt
 * when it is due.
 */
public class StartDialogs {

	private final Application application;

	private final RateDialog ratePrompt;

	@Inject
	public StartDialogs(Application application) {
		this.application = application;
		ratePrompt = new RatePrompt(application.getPackageName());
	}

	/**
	 * Records the first run; the rate prompt and the Rate menu item count from it.
	 */
	public void prepare() {
		AppUtils.markFirstRun(PreferenceManager.getDefaultSharedPreferences(application));
	}

	/**
	 * Returns true when a dialog was shown.
	 */
	public boolean showIfNeeded(Activity activity) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		if (prefs.getInt("news_version", 0) < versionCode()) {
			new AlertDialog.Builder(activity).setTitle("What's new")
					.setView(LayoutInflater.from(activity).inflate(LayoutIds3.news, null))
					.setPositiveButton("OK", new OkClickListener(this, activity, prefs)).show();
			return true;
		}
		if (ratePrompt.shouldShow(activity, prefs)) {
			ratePrompt.createDialog(activity, prefs);
			return true;
		}
		return false;
	}

	/**
	 * The news of this version has been read.
	 */
	public void markNewsRead(Activity activity, SharedPreferences prefs) {
		prefs.edit().putInt("news_version", versionCode()).commit();
	}

	private int versionCode() {
		return AppUtils.getVersionCode(application, application.getClass());
	}
}
