package unnamed;

import android.view.View;
import android.widget.CheckBox;

import org.fennevel.common.act.AddonStartingMessage;

public class StartingMessageClickListener implements View.OnClickListener {
	final AddonStartingMessage message;
	final CheckBox checkBox;
	
	public StartingMessageClickListener(AddonStartingMessage message, CheckBox checkBox) {
		this.message = message;
		this.checkBox = checkBox;
	}
	
	@Override
	public void onClick(View view) {
		// A checked box turns the message off for later starts. The next activity launches either
		// way.
		if (checkBox.isChecked()) 
			AppUtils.setNewsShown(message, false); 
		
		message.launchNextActivity();
	}
}
