/*
 * Shows a title and message from DialogText with OK and Cancel buttons, forwarding OK to
 * onConfirm. The three listener classes share this object, reading content and clearing dialog on
 * cancel. isShowing checks both the stored dialog and its live state, so a dismissed but uncleared
 * dialog still allows a new show.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public class ConfirmDialog {
	DialogText content;

    AlertDialog dialog;

    public ConfirmDialog(DialogText content) {
		this.content = content;
	}

	public void show(Context context) {
		// Repeated calls while the dialog is visible do nothing, which prevents stacked copies.
		if (!isShowing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(content.getConfirmTitle());

			builder.setMessage(content.getConfirmMessage())
					.setPositiveButton(context.getString(android.R.string.ok),
							new ConfirmClickListener(this))
					.setNegativeButton(context.getString(android.R.string.cancel),
							new CancelClickListener(this))
					.setOnCancelListener(new ConfirmCancelListener(this));
			dialog = builder.show();
			// Touching outside cancels rather than dismisses, so ConfirmCancelListener also runs
			// in that case.
			dialog.setCanceledOnTouchOutside(true);
		}
	}

	public boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}
}
