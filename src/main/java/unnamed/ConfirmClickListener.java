/*
 * Positive-button handler that calls the content's onConfirm; the AlertDialog dismisses itself
 * afterward without firing the cancel listener.
 */
package unnamed;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	final ConfirmDialog dialog;

	ConfirmClickListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialog.content.onConfirm();
	}
}
