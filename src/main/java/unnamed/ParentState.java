package unnamed;

/**
 * Delivery state of a file selected by SelectFileFragment before it had a host activity.
 */
public enum ParentState {
	NEEDS_PARENT
}
