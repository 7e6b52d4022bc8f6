package unnamed;

/**
 * What a ConfirmDialog asks, and what happens once the user confirms it.
 */
public interface DialogText {

	String getConfirmTitle();

	String getConfirmMessage();

	void onConfirm();
}
