/*
 * A plain file row. Its byte size is read once at construction and is zero if the file is gone; it
 * is formatted on demand, and the icon comes from the activity.
 */
package unnamed;

import org.fennevel.filesaveload.AbstractFileListActivity;

public class FileItem extends FileListItem {
  public long size;
  
  public FileItem(AbstractFileListActivity activity, String name) {
    super(activity, name);
    size = FileUtils.getChildFileSize(activity.currentDir, name);
  }
  
  @Override
  public String getSizeText() {
    return FileUtils.formatSize(size);
  }

  @Override
  int getIconResId() {
    return activity.getFileIcon();
  }
}
