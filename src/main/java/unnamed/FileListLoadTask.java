/*
 * Lists the activity's current directory off the UI thread and fills the file list with the
 * result. doInBackground scans the directory, building a row object for each kept entry, and
 * passes the list to publishProgress. onProgressUpdate then runs on the UI thread: it wraps the
 * list in a new adapter, sorts it by the activity's saved field and direction, and installs it.
 * The activity's currentDir, includedExtensions, comparators and adapter are shared state read or
 * replaced here.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

import org.fennevel.filesaveload.AbstractFileListActivity;

public class FileListLoadTask extends AsyncTask<Void, ArrayList<FileListItem>, ArrayList<FileListItem>> {
  final AbstractFileListActivity activity;
  
  public FileListLoadTask(AbstractFileListActivity activity) {
    this.activity = activity;
  }
  
  @Override
  protected ArrayList<FileListItem> doInBackground(Void... params) {
    return loadFiles(params);
  }
  
  @Override
  protected void onProgressUpdate(ArrayList<FileListItem>... values) {
    applyResults(values);
  }

  protected ArrayList<FileListItem> loadFiles(Void[] params) {
    ArrayList<FileListItem> items = scanDirectory(activity.currentDir);
    publishProgress(items);
    return items;
  }

  private ArrayList<FileListItem> scanDirectory(File dir) {
    ArrayList<FileListItem> result = new ArrayList<FileListItem>();

    // File.list returns null when the path is unreadable or not a directory; the result is then an
    // empty list with no parent row.
    String[] names = dir.list();
    if (names != null) {
      for (String name : names) {
        if (name.charAt(0) != '.') {
          if (!AbstractFileListActivity.atStorageRoot(activity) || !AbstractFileListActivity.getIgnoredNames().contains(name)) {
            File file = new File(activity.currentDir, name);
            if (file.exists() && file.canRead()) {
              if (file.isDirectory()) {
                // When an extension filter is set, the count uses selectable files. A folder is
                // kept only if the activity includes empty folders or its count is above zero.
                int sizeOfDir;
                if (activity.includedExtensions == null) {
                  sizeOfDir = activity.countVisibleFiles(file);
                } else {
                  sizeOfDir = activity.countSelectableFiles(file);
                }
                if (AbstractFileListActivity.includesEmptyDirs(activity) || sizeOfDir > 0) {
                  result.add(new FolderItem(activity, name, sizeOfDir));
                }
              }
              else {
                if (activity.includedExtensions == null || AbstractFileListActivity.hasExtensionIn(name, activity.includedExtensions)) {
                  result.add(new FileItem(activity, name));
                }
              }
            }
          }
        }
      }

      // The ".." row is inserted at index 0 everywhere except the storage root.
      if (!AbstractFileListActivity.isStorageRootPath(activity, activity.currentDir.getAbsolutePath())) {
        result.add(0, new ParentFolderItem(activity));
      }
    }

    return result;
  }
  
  protected void applyResults(ArrayList<FileListItem>... values) {
    super.onProgressUpdate(values);
    activity.adapter = new FileListAdapter(activity, values[0]);

    // The saved sort order must be loaded before its field is read for the switch.
    AbstractFileListActivity.loadSortOrderOf(activity);
    switch (AbstractFileListActivity.getSortField(activity)) {
      case ALPHABETICALLY: activity.adapter.sort(activity.nameComparator); break;
      case SIZE: activity.adapter.sort(activity.sizeComparator); break;
      case DATE: activity.adapter.sort(activity.dateComparator); break;
    }

    activity.setListAdapter(activity.adapter);

    if (activity.adapter.getCount() == 0) {
      activity.updateEmptyText();
    }
    // Item clicks are released only after the new adapter is in place.
    AbstractFileListActivity.setItemClickBusy(activity, false);
  }
}
