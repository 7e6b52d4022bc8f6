/*
 * Cancel button of the time picker dialog: it only cancels the dialog and never calls the picker
 * callback.
 */
package unnamed;

import android.content.DialogInterface;

class TimeCancelListener implements DialogInterface.OnClickListener {

    final TimePickerDialogBuilder builder;

    TimeCancelListener(TimePickerDialogBuilder builder) {
        this.builder = builder;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
