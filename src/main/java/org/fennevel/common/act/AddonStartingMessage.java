/*
 * Entry activity that checks AppUtils.isNewsShown: when it is set, it shows the starting message,
 * and the OK button gets a StartingMessageClickListener holding the checkbox. Otherwise it starts
 * the dashboard activity class named by AddonInfo at once and finishes itself.
 */
package org.fennevel.common.act;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

import com.google.inject.Inject;

import roboguice.activity.RoboActivity;

import unnamed.AddonInfo;
import unnamed.AppUtils;
import unnamed.LayoutIds;
import unnamed.StartingMessageClickListener;
import unnamed.ViewIds;

public class AddonStartingMessage extends RoboActivity {
	
	@Inject
	AddonInfo addonInfo;

	public void launchNextActivity() {
		Intent intent = new Intent(this, addonInfo.getDashboardActivity());
		startActivity(intent);		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		if (AppUtils.isNewsShown(this)) {
			setContentView(LayoutIds.starting_message);
			
			CheckBox checkBox = (CheckBox) findViewById(ViewIds.check_box);
			Button buttonOK = (Button) findViewById(ViewIds.ok_button);
			buttonOK.setOnClickListener(new StartingMessageClickListener(this, checkBox));
			
		} else {
			launchNextActivity();
			// Finishing removes this screen from the back stack, so Back from the dashboard does
			// not return to an empty activity.
			finish();
		}
	}
}
