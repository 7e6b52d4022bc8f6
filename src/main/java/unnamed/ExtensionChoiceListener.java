/*
 * Applies the tapped extension to SaveAsFile. position indexes the same allowedExtensions array
 * the list adapter was built from, so rows and entries line up.
 */
package unnamed;

import android.content.DialogInterface;

import org.fennevel.filesaveload.SaveAsFile;

class ExtensionChoiceListener implements DialogInterface.OnClickListener {
	final ExtensionButtonListener parent;
	
	ExtensionChoiceListener(ExtensionButtonListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int position) {
		SaveAsFile.applyExtension(parent.saveFile, parent.saveFile.allowedExtensions[position]);
	}
}
