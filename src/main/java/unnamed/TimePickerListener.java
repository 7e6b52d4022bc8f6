package unnamed;

/**
 * Receives the time picker dialog's OK (set) and neutral (reset) buttons.
 */
public interface TimePickerListener {
    void onSet();

    void onNeutral();
}
