/*
 * Opens a time picker for a trim time display when the display is clicked. It builds the dialog
 * with a TimePickerCallback bound to this listener. After showing the dialog, it stores the hours,
 * minutes and seconds fields, which that callback later reads and writes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import org.fennevel.videotoolbox.tools.trim.TrimToolTimeDisplay;

public class TrimTimeClickListener implements View.OnClickListener {

    final TrimToolTimeDisplay display;
    final Context context;
    TimePickerField hoursField;
    TimePickerField minutesField;
    TimePickerField secondsField;

    public TrimTimeClickListener(TrimToolTimeDisplay display, Context context) {
        this.display = display;
        this.context = context;
    }

    public void onClick(View view) {
        Dialog dialog = new TimePickerDialogBuilder(context,
                new TimePickerCallback(this), display.getTitleResource(), display.getNeutralButtonResource()).create();
        dialog.show();
        // The fields are found only once the dialog is shown, and they must be stored here before
        // any button can reach TimePickerCallback.
        hoursField = (TimePickerField) dialog.findViewById(ViewIds3.hours);
        minutesField = (TimePickerField) dialog.findViewById(ViewIds3.minutes);
        secondsField = (TimePickerField) dialog.findViewById(ViewIds3.seconds);
        hoursField.setFormatter(TrimToolTimeDisplay.formatter);
        minutesField.setFormatter(TrimToolTimeDisplay.formatter);
        secondsField.setFormatter(TrimToolTimeDisplay.formatter);
        // The fields start from the display's current time, split into hours, minutes and seconds.
        TimeCode timeCode = new TimeCode(display.getToolTime());
        hoursField.setValue(timeCode.hours);
        minutesField.setValue(timeCode.minutes);
        secondsField.setValue(timeCode.seconds);
    }

}
