/*
 * OK button handler of the time picker dialog: it passes the click to the callback's onSet, which
 * reads the chosen time.
 */
package unnamed;

import android.content.DialogInterface;

class TimeSetListener implements DialogInterface.OnClickListener {

    final TimePickerDialogBuilder builder;
    final TimePickerListener callback;

    TimeSetListener(TimePickerDialogBuilder builder, TimePickerListener callback) {
        this.builder = builder;
        this.callback = callback;
    }

    public void onClick(DialogInterface dialog, int which) {
        callback.onSet();
    }

}
