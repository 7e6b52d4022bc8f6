/*
 * Linear search that reports whether any element equals target; an empty array gives false.
 */
package unnamed;

public abstract class ArrayUtil {
	/**
	 * target must not be null, because equals is called on it, while null array elements are
	 * simply skipped as non-matches.
	 */
	public static boolean contains(Object[] array, Object target) {
		boolean contains = false;
		for (Object item : array) {
            if (target.equals(item)) {
				contains = true;
                break;
            }
        }
		return contains;
	}
}
