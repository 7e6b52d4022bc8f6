/*
 * Formats picker values with TimeCode.padTwoDigits, for both NumberPicker and the ValueFormatter
 * interface.
 */
package unnamed;

import android.widget.NumberPicker;

public class TimePickerFormatter implements NumberPicker.Formatter, ValueFormatter {
    public String formatValue(int value) {
        return TimeCode.padTwoDigits(value);
    }

    public String format(int value) {
        return TimeCode.padTwoDigits(value);
    }

}
