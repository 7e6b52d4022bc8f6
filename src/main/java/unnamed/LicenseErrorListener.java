package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Buttons of LicenseUtils' Unlicensed dialog: both close the screen, Recheck first starts it again.
 */
class LicenseErrorListener implements DialogInterface.OnClickListener {

	final Activity activity;

	final Intent intent;

	LicenseErrorListener(Activity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.startActivity(intent);
		}
		activity.finish();
	}
}
