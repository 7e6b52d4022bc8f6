/*
 * Neutral button handler of the time picker dialog: it passes the click to the callback's
 * onNeutral and leaves closing the dialog to the platform.
 */
package unnamed;

import android.content.DialogInterface;

class TimeNeutralListener implements DialogInterface.OnClickListener {

    final TimePickerDialogBuilder builder;
    final TimePickerListener callback;

    TimeNeutralListener(TimePickerDialogBuilder builder, TimePickerListener callback) {
        this.builder = builder;
        this.callback = callback;
    }

    public void onClick(DialogInterface dialog, int which) {
        callback.onNeutral();
    }

}
