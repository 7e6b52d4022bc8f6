/*
 * One hour, minute or second input in the time picker dialog.
 */
package unnamed;

public interface TimePickerField {
    void clearFocus();

    int getValue();

    void setFormatter(TimePickerFormatter formatter);

    void setValue(int time);
}
