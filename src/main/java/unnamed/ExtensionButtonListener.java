/*
 * Opens a list of allowed extensions for SaveAsFile when its button is clicked. Picks go to
 * ExtensionChoiceListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import org.fennevel.filesaveload.SaveAsFile;

public class ExtensionButtonListener implements View.OnClickListener {
	final SaveAsFile saveFile;
	
	public ExtensionButtonListener(SaveAsFile saveFile) {
		this.saveFile = saveFile;
	}
	
	@Override
	public void onClick(View v) {
		// Prevent duplicate dialogs
		if (!SaveAsFile.isDialogShowingFor(saveFile)) {
			AlertDialog.Builder alert_box = new AlertDialog.Builder(saveFile);
	        
			alert_box.setAdapter(new ExtensionListAdapter(saveFile, saveFile.allowedExtensions), new ExtensionChoiceListener(this));
	        AlertDialog dialog = alert_box.show();
			// Registering the dialog is what lets the earlier check skip a second tap.
			SaveAsFile.setDialog(saveFile, dialog);
		}
	}
}
