package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The program's rate prompt: for this app's market page, once two days have passed since the first
 * run (as for the menu's Rate item).
 */
public class RatePrompt extends RateDialog {

	private final String appId;

	public RatePrompt(String appId) {
		this.appId = appId;
	}

	@Override
	protected String getAppId() {
		return appId;
	}

	@Override
	protected boolean isEligible(Context context, SharedPreferences preferences) {
		return AppUtils.getTimeSinceFirstRun(preferences) > 172800L;
	}
}
