/*
 * A NumberPicker bounded to 0 through 59 that accepts the shared TimePickerFormatter through the
 * TimePickerField interface.
 */
package org.fennevel.videotoolbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import unnamed.TimePickerField;
import unnamed.TimePickerFormatter;

/**
 * One field (hours, minutes or seconds) of the time picker dialogs.
 */
public class TimeNumberPicker extends NumberPicker implements TimePickerField {

    public TimeNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every field gets this same 0-59 range, hours included.
        setMinValue(0);
        setMaxValue(59);
    }

    /**
     * Takes the narrower TimePickerFormatter type, so the formatter can be set through
     * TimePickerField.
     */
    public void setFormatter(TimePickerFormatter formatter) {
        super.setFormatter(formatter);
    }
}
