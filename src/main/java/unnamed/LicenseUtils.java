package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

/**
 * The Unlicensed dialog of a gated screen other than the dashboard. One is shown at a time; the
 * screen releases it when it pauses.
 */
public final class LicenseUtils {

	private static AlertDialog shown;

	/**
	 * Recheck starts the screen again with its intent, which starts a new check; OK closes it.
	 */
	public static void showError(Activity activity, Intent intent) {
		release();
		LicenseErrorListener listener = new LicenseErrorListener(activity, intent);
		shown = DialogHelper.showDialog(activity, LayoutIds3.unlicensed_dialog, DrawableIds.toolbox,
				"Unlicensed", false, new DialogButton(activity.getString(StringIds.Recheck), listener),
				new DialogButton("OK", listener));
	}

	public static void release() {
		if (shown != null) {
			shown.dismiss();
			shown = null;
		}
	}
}
