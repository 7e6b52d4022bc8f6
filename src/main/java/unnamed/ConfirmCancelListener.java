/*
 * Clears ConfirmDialog's stored AlertDialog when it is cancelled, so show can build a new one.
 */
package unnamed;

import android.content.DialogInterface;

class ConfirmCancelListener implements DialogInterface.OnCancelListener {
	final ConfirmDialog dialog;

	ConfirmCancelListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		dialog.dialog = null;
	}
}
