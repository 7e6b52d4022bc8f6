/*
 * Applies the time picker's result to a trim time display. onSet reads the three fields into a
 * time, stores it on the display and then shows the stored time. onNeutral resets the display's
 * time and copies that time back into the three fields.
 */
package unnamed;

class TimePickerCallback implements TimePickerListener {
    final TrimTimeClickListener owner;

    TimePickerCallback(TrimTimeClickListener owner) {
        this.owner = owner;
    }

    public void onSet() {
        owner.hoursField.clearFocus();
        owner.minutesField.clearFocus();
        owner.secondsField.clearFocus();
        TimeCode timeCode = new TimeCode(owner.hoursField.getValue(),
                owner.minutesField.getValue(),
                owner.secondsField.getValue());
        owner.display.setToolTime(owner.display.getContext(), timeCode.totalSeconds());
        // The text is built from getToolTime, not from the fields, so it shows the value the
        // display actually kept.
        owner.display.setText(new TimeCode(owner.display.getToolTime()).toString());
    }

    public void onNeutral() {
        owner.display.resetToolTime(owner.display.getContext(), owner.display.duration);
        TimeCode timeCode = new TimeCode(owner.display.getToolTime());
        owner.display.setText(timeCode.toString());
        owner.hoursField.setValue(timeCode.hours);
        owner.minutesField.setValue(timeCode.minutes);
        owner.secondsField.setValue(timeCode.seconds);
    }
}
