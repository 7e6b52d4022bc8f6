/*
 * Button handler that cancels the dialog it belongs to, so any cancel listener on that dialog runs
 * instead of a dismissal.
 */
package unnamed;

import android.content.DialogInterface;

import org.fennevel.filesaveload.SaveAsFile;

public class CancelDialogListener implements DialogInterface.OnClickListener {
	final SaveAsFile saveFile;
	
	public CancelDialogListener(SaveAsFile saveFile) {
		this.saveFile = saveFile;
	}

	@Override
	public void onClick(DialogInterface dialog, int position) {
		dialog.cancel();
	}
}
