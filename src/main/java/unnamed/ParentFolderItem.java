/*
 * The ".." row that goes up one directory. Its date is read in the base constructor but shown as
 * empty text.
 */
package unnamed;

import org.fennevel.filesaveload.AbstractFileListActivity;

public class ParentFolderItem extends FolderItemBase {
  public ParentFolderItem(AbstractFileListActivity activity) {
    super(activity, "..");
  }
  
  @Override
  public String getSizeText() {
    return "Up one directory";
  }
  
  @Override
  public String getDateText() {
    return "";
  }
}
