/*
 * Base for file list rows. The constructor reads the entry's modification time under the
 * activity's current directory and formats it once, so the date text is cached. Subclasses supply
 * the icon and size text.
 */
package unnamed;

import java.util.Date;

import org.fennevel.filesaveload.AbstractFileListActivity;

public abstract class FileListItem {
  final AbstractFileListActivity activity;
  
  public String name;
  public Date date;
  String dateText;
  
  public static boolean isHidden(FileListItem item) {
    return item.isDotFile();
  }

  public FileListItem(AbstractFileListActivity activity, String name) {
    this.activity = activity;
    this.name = name;
    // File.lastModified returns 0 for a missing entry, which gives the epoch as the date.
    date = new Date(FileUtils.getChildLastModified(activity.currentDir, name));
    dateText = AppUtils.formatTimeOrDate(activity, date);
  }  
  
  public String getDateText() {
    return dateText;
  }
  
  private boolean isDotFile() {
    return name.charAt(0) == '.';
  }
  
  @Override
  public String toString() {
    return name;
  }
  
  abstract int getIconResId();
  abstract String getSizeText();
}
