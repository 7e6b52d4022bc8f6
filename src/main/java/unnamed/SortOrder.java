/*
 * Sort directions; the comparators negate their result for any value but ASCENDING.
 */
package unnamed;

public enum SortOrder {DESCENDING, ASCENDING}
