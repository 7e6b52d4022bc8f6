/*
 * Orders file list rows by the activity's size comparison. ".." stays first in either direction,
 * and the result is negated when the direction is not ascending.
 */
package unnamed;

import java.util.Comparator;

import org.fennevel.filesaveload.AbstractFileListActivity;

public class SizeComparator implements Comparator {
  final AbstractFileListActivity activity;

  public SizeComparator(AbstractFileListActivity activity) {
    this.activity = activity;
  }

  public int compare(Object item1, Object item2) {
    return compareBySize((FileListItem) item1, (FileListItem) item2);
  }

  public int compareBySize(FileListItem item1, FileListItem item2) {
    int result;
    if (item1 instanceof ParentFolderItem) {
      result = -1;
    }
    else if (item2 instanceof ParentFolderItem) {
      result = 1;
    }
    else {
      // Example: under DESCENDING a result of 1 becomes -1, swapping the pair's order.
      result = AbstractFileListActivity.compareSizes(activity, item1, item2);
      if (AbstractFileListActivity.getSortDirection(activity) != SortOrder.ASCENDING) {
        result = -result;
      }
    }
    return result;
  }
}
