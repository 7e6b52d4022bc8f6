/*
 * Shared base for folder rows, both real folders and the ".." row, giving them the folder icon.
 */
package unnamed;

import org.fennevel.filesaveload.AbstractFileListActivity;

public abstract class FolderItemBase extends FileListItem {
  public FolderItemBase(AbstractFileListActivity activity, String name) {
    super(activity, name);
  }

  @Override
  int getIconResId() {
    return DrawableIds2.folder;
  }
}
