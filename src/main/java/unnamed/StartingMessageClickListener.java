/*
 * Handles the continue button of a starting message: when the checkbox is ticked it turns news
 * off, then routes the shown activity onward.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import org.fennevel.common.act.AddonStartingMessage;
import org.fennevel.videotoolbox.app.act.StartingMessageActivity;

public class StartingMessageClickListener implements View.OnClickListener {
	final Activity message;
	final CheckBox checkBox;
	final boolean onLaunch;
	
	public StartingMessageClickListener(AddonStartingMessage message, CheckBox checkBox) {
		this.message = message;
		this.checkBox = checkBox;
		// This constructor always sets onLaunch false.
		this.onLaunch = false;
	}
	
	public StartingMessageClickListener(StartingMessageActivity message, boolean onLaunch) {
		this.message = message;
		// The checkbox comes from the activity, so it must already be inflated.
		this.checkBox = StartingMessageActivity.getCheckBox(message);
		this.onLaunch = onLaunch;
	}
	
	@Override
	public void onClick(View view) {
		if (checkBox.isChecked()) 
			AppUtils.setNewsShown(message, false); 
		
		// Routing is decided by runtime type; any message that is not a StartingMessageActivity is
		// cast to AddonStartingMessage.
		if (message instanceof StartingMessageActivity)
			StartingMessageActivity.openDashboardFrom((StartingMessageActivity) message, onLaunch);
		else
			((AddonStartingMessage) message).launchNextActivity();
	}
}
