/*
 * Fields a file list can be sorted by, each paired with a direction.
 */
package unnamed;

public enum SortField {
  ALPHABETICALLY(SortOrder.ASCENDING),
  SIZE(SortOrder.DESCENDING),
  DATE(SortOrder.DESCENDING);

  public SortOrder sortOrder;

  SortField(SortOrder sortOrder) {
    this.sortOrder = sortOrder;
  }
}
