/*
 * First screen of the app. It either goes straight to FullVersionDashboard or shows a message with
 * a confirmation checkbox; StartingMessageClickListener handles its OK button. openDashboard
 * starts the dashboard in a new task, clears anything above it, and finishes this activity.
 */
package org.fennevel.videotoolbox.app.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import org.fennevel.videotoolbox.app.R;

import unnamed.AppUtils;
import unnamed.LicenseHost;
import unnamed.StartingMessageClickListener;

public class StartingMessageActivity extends Activity implements LicenseHost {
	
	private CheckBox understandCheckBox;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		boolean onLaunch = AppUtils.isSpecialLaunch(intent);
		// the message is skipped on launch or once it has been shown
		boolean skipMessage = onLaunch || !AppUtils.isNewsShown(this);
		if (skipMessage) {
			// Must come before setContentView for the window feature to take effect.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.starting_message);
		if (skipMessage) {
			openDashboard(onLaunch);
		} else {
			understandCheckBox = (CheckBox) findViewById(R.id.check_box);
			understandCheckBox.setText("I understand. I'll email the developer about problems with the app.");
			Button okButton = (Button) findViewById(R.id.ok_button);
			// The listener receives onLaunch so the later dashboard start can keep the launch
			// flag.
			okButton.setOnClickListener(new StartingMessageClickListener(this, onLaunch));
		}
	}
	
	private void openDashboard(boolean onLaunch) {
		Intent intent = new Intent(this, FullVersionDashboard.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (onLaunch) {
			// Passed to the dashboard only when onLaunch is true.
			intent.putExtra("wlfl", true);
		}
		startActivity(intent);
		// Finishing removes this screen from the back stack.
		finish();
	}

	public static void openDashboardFrom(StartingMessageActivity activity, boolean onLaunch) {
		activity.openDashboard(onLaunch);
	}

	public static CheckBox getCheckBox(StartingMessageActivity activity) {
		return activity.understandCheckBox;
	}

}
