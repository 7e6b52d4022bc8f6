/*
 * Confirms a save to path by selecting it in SaveAsFile, then cancels the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import org.fennevel.filesaveload.SaveAsFile;

public class SaveFileConfirmListener implements DialogInterface.OnClickListener {
	final SaveAsFile saveFile;
	final String path;
	
	public SaveFileConfirmListener(SaveAsFile saveFile, String path) {
		this.saveFile = saveFile;
		this.path = path;
	}

	@Override
	public void onClick(DialogInterface dialog, int position) {
		// The file is selected before cancelling, so cancel listeners run after the selection.
		saveFile.selectFile(path);
		dialog.cancel();
	}
}
