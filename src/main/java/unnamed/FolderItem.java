/*
 * A folder row whose size text is the entry count found during the scan: 1 gives "1 item", while 0
 * and 3 give "0 items" and "3 items".
 */
package unnamed;

import org.fennevel.filesaveload.AbstractFileListActivity;

public class FolderItem extends FolderItemBase {
  public int itemCount;

  public FolderItem(AbstractFileListActivity activity, String name, int itemCount) {
    super(activity, name);
    this.itemCount = itemCount;
  }

  @Override
  public String getSizeText() {
    return itemCount + (itemCount == 1 ? " item" : " items");
  }
  
  @Override
  int getIconResId() {
    return DrawableIds2.folder;
  }
}
