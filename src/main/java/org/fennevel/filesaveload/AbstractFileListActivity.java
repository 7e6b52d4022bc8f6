/*
 * Base file-picker activity that lists one directory at a time through a background
 * FileListLoadTask and lets the user go down into folders, go up, sort, and pick a file. The start
 * directory comes from the intent extra, then from the last directory saved in the "file_picker"
 * preferences, then from the external storage root. stepsBack counts how many folders the user has
 * entered, so Back goes up that many levels before leaving; it is saved together with the path.
 * Subclasses supply the views, the file-selection action, the empty-directory policy and the click
 * gate. Static accessors give helper classes access to the private state and comparisons.
 */
package org.fennevel.filesaveload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.Comparator;
import java.util.HashSet;

import roboguice.activity.RoboListActivity;

import unnamed.AlphabeticalComparator;
import unnamed.AppUtils;
import unnamed.DateComparator;
import unnamed.DrawableIds;
import unnamed.FileItem;
import unnamed.FileListAdapter;
import unnamed.FileListItem;
import unnamed.FileListLoadTask;
import unnamed.FileNameUtils;
import unnamed.FileStringIds;
import unnamed.FileViewIds;
import unnamed.FolderItem;
import unnamed.ParentFolderItem;
import unnamed.SizeComparator;
import unnamed.SortField;
import unnamed.SortOrder;

public abstract class AbstractFileListActivity extends RoboListActivity {

	/** This is the comparator sorting directory items by name. */
	final public Comparator<FileListItem> nameComparator = new AlphabeticalComparator(this);

	/** This comparator sorts directory items by size. */
	final public Comparator<FileListItem> sizeComparator = new SizeComparator(this);
	
	/**
	 * This comparator sorts the file items according to
	 * their last modification date.
	 */
	final public Comparator<FileListItem> dateComparator = new DateComparator(this);


	/** 
	 * This HashSet is used to add some names which should be ignored
	 * when the storage root is listed.
	 * Candidates: LOST.DIR, Android
	 */
	private static final HashSet<String> ignoredNames = new HashSet<String>();
	static {
		// Names hidden when the storage root is listed; getIgnoredNames hands this shared set to
		// helpers.
		ignoredNames.add("LOST.DIR");
		ignoredNames.add("Android");
	}
	
	
	/** File extensions of selectable files, taken from the starting intent. */
	public HashSet<String> includedExtensions;


	/**
	 * Whether directories without selectable files still count as selectable.
	 * @see #shouldShowEmptyDirs()
	 */
	private boolean includeEmptyDirs;
	
	
	/** Set while a list item click is being handled. */
	private boolean itemClickBusy;

	public static HashSet getIgnoredNames() {
		return ignoredNames;
	}


	/**
	 * Stays a File with an empty path until onCreate sets the start directory.
	 */
	public File currentDir = new File("");
	protected File rootDir= new File("");
	public FileListAdapter adapter;
	private TextView emptyView;
	/**
	 * Levels entered below the starting point; Back goes up only while this is above zero.
	 */
	private int stepsBack;
	private SortField sortField;
	private SortOrder sortDirection;
	private static Handler handler = new Handler();

	private static final String PREF_DIR = "file_picker";

	// Accessors for the helper classes of this activity

	public static int compareNames(AbstractFileListActivity activity, FileListItem left, FileListItem right) {
		return activity.compareByName(left, right);
	}

	public static boolean atStorageRoot(AbstractFileListActivity activity) {
		return activity.isAtStorageRoot();
	}

	public static boolean isStorageRootPath(AbstractFileListActivity activity, String pathname) {
		return activity.isStorageRoot(pathname);
	}

	/**
	 * Returns the value it stored, so a caller can set the flag and test it in one expression.
	 */
	public static boolean setItemClickBusy(AbstractFileListActivity activity, boolean busy) {
		activity.itemClickBusy = busy;
		return busy;
	}

	public static int compareSizes(AbstractFileListActivity activity, FileListItem left, FileListItem right) {
		return activity.compareBySize(left, right);
	}

	public static boolean includesEmptyDirs(AbstractFileListActivity activity) {
		return activity.includeEmptyDirs;
	}

	public static int compareDates(AbstractFileListActivity activity, FileListItem left, FileListItem right) {
		return activity.compareByDate(left, right);
	}

	public static String loadSortOrderOf(AbstractFileListActivity activity) {
		return activity.loadSortOrder();
	}

	public static SortField getSortField(AbstractFileListActivity activity) {
		return activity.sortField;
	}

	public static SortOrder getSortDirection(AbstractFileListActivity activity) {
		return activity.sortDirection;
	}

	@Override
	public ListAdapter getListAdapter() {
		return getFileAdapter();
	}

	protected CharSequence getLoadingMessage() {
		return "";
	}

	public int getFileIcon() {
		return DrawableIds.file;
	}

	protected String getEmptyMessage() {
		return getString(FileStringIds.directory_empty);
	}

	public void updateEmptyText() {
		if (emptyView != null) {
			String text = getEmptyMessage();
			emptyView.setText(text);
		}
	}

	/**
	 * Names beginning with '.' are not counted; when dir.list() returns null (not a directory or
	 * unreadable), the count is 0.
	 */
	public int countVisibleFiles(File dir) {
		String[] files = dir.list();
		int n = 0;
		if (files == null) {
			return 0;
		}		
		for (String file : files) {
			if (file.charAt(0) != '.') {
				n++;
			}
		}		
		return n;
	}

	/**
	 * Counts recursively: a file counts when its extension is in includedExtensions, and a folder
	 * counts when empty folders are allowed or it holds at least one selectable entry at any
	 * depth. With extensions {mp4} and a folder Clips holding only a.mp4, Clips counts as 1.
	 */
	public int countSelectableFiles(File dir) {
		String[] files = dir.list();
		int n = 0;
		if (files == null) {
			return 0;
		}

		for (String file : files) {
			if (file.charAt(0) != '.') {
				File f = new File(dir, file);
				if (file.equals("") || !f.isDirectory()) {
					if (hasExtensionIn(file, includedExtensions)) {
						n++;
					}
				} else if (includeEmptyDirs || countSelectableFiles(f) > 0) {
					n++;
				}
			}		
		}		
		return n;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setupViews, which is expected to set the
		// content view.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setupViews();
		
		View emptyView = findViewById(android.R.id.empty);
		if (emptyView instanceof TextView) {
			this.emptyView = (TextView) emptyView;
			updateEmptyView();
		}

		TextView title_text = (TextView) findViewById(FileViewIds.title_text);
		title_text.setSelected(true);

		// Extensions are stored as given, but hasExtensionIn lowercases the file's extension
		// before the lookup, so only lowercase entries can ever match.
		if (getIntent().hasExtra("org.fennevel.INCLUDED_FILE_EXTENSIONS")) {
			String[] extensions = getIntent().getStringArrayExtra("org.fennevel.INCLUDED_FILE_EXTENSIONS");
			includedExtensions = new HashSet<String>();
			for (String extension : extensions) {
				includedExtensions.add(extension);
			}
		}
		// Extensions and the empty-folder policy are settled before setCurrentDirectory starts the
		// first scan, which depends on them.
		this.includeEmptyDirs = shouldShowEmptyDirs();
		
		String startDir = getStartDirectory();
		// The start directory becomes the floor for Back navigation in onKeyDown.
		rootDir = new File(startDir);
		setCurrentDirectory(startDir);
	}

	protected void updateEmptyView() {
		// With the default empty loading message, this clears the empty text while loading; a null
		// message leaves the text unchanged.
		CharSequence message = getLoadingMessage();
		if (emptyView != null && message != null) {	
			emptyView.setText(message);
		}
	}
	
	@Override
	public void onRestart() {
		super.onRestart();
		// Rescans on return so that changes made while the activity was stopped appear in the
		// list.
		scanDirectory(currentDir.getAbsolutePath());
	}

	/** Loads the items of the current directory in the background. */
	private void scanDirectory(String pathname) {
		FileListLoadTask fileListLoadTask = new FileListLoadTask(this);		
		fileListLoadTask.execute();		
	}

	/**
	 * Clears the list when moving to the storage root,
	 * then opens the directory and remembers it.
	 */
	private void changeDirectory(String pathname) {
		// At the storage root, the old entries are removed and the loading text shown before the
		// new scan fills the list.
		if (isStorageRoot(pathname)) {
			adapter.clear();
			updateEmptyView();
		}
		setCurrentDirectory(pathname);
		// Callers adjust stepsBack before calling here, so the saved step count matches the saved
		// path.
		saveLastDirectory(pathname);
	}	

	private void setCurrentDirectory(String pathname) {
		setTitle(pathname);
		// currentDir must be assigned before the scan, because the load task gets the activity,
		// not the path.
		currentDir = new File(pathname);
		scanDirectory(pathname);
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starting in /sdcard/Movies and opening Clips sets stepsBack to 1; Back returns to Movies
		// and sets it to 0; the next Back uses the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && stepsBack > 0 &&
				!currentDir.equals(rootDir)) {
			goUpDirectory();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}


	private void saveLastDirectory(String path) {
		SharedPreferences.Editor ed = getSharedPreferences(PREF_DIR, Context.MODE_PRIVATE).edit();
		ed.putString("last_dir", path);
		ed.putInt("dir_steps_back", stepsBack);
		// commit writes synchronously, so the values are stored before the directory scan's
		// results arrive.
		ed.commit();
	}
	
	private String loadLastDirectory() {
		SharedPreferences pref = getSharedPreferences(PREF_DIR, Context.MODE_PRIVATE);
		String dir = pref.getString("last_dir", null);
		// stepsBack is restored even when the saved directory is rejected below.
		stepsBack = pref.getInt("dir_steps_back", 0);
		// A saved directory is used only if it still exists and its path starts with the storage
		// root.
		if (dir != null && isUnderStorage(dir)) {
			return dir;
		}
		return null;
	}
	

	private void saveSortOrder() {
		SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(this).edit();
		ed.putInt("sort_field", sortField.ordinal());
		ed.putInt("sort_direction", sortDirection.ordinal());
		ed.commit();		
	}
	
	private String loadSortOrder() {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// Defaults are field index 0 and direction -1; -1 means "use the field's own default
		// order". The indexes are enum ordinals, so reordering SortField or SortOrder changes what
		// stored values mean.
		int sortFieldIdx = pref.getInt("sort_field", 0);
		int sortDirIdx = pref.getInt("sort_direction", -1);

		sortField = SortField.values()[sortFieldIdx];
		if (sortDirIdx == -1) {		
			sortDirection = sortField.sortOrder;
		} else {
			sortDirection = SortOrder.values()[sortDirIdx];
		}

		// The result is always null; the method's effect is setting sortField and sortDirection.
		return null;
	}

	// ------------- Selects the Directory Above Current Directory ---------- 
	private void goUpDirectory() {
		// The counter never goes below zero; a null parent (filesystem root) leaves the directory
		// unchanged.
		if (stepsBack > 0) {
			stepsBack--;
		}
		String parent = currentDir.getParent();
		if (parent != null) {
			changeDirectory(parent);
		}
	}	

	public static boolean hasExtensionIn(String file, HashSet<String> includedExtension) {
		final String ext = FileNameUtils.getExtension(file);
		// A name with no extension is never selectable.
		if (ext == null) {
			return false;
		}
		return includedExtension.contains(ext.toLowerCase());
	}


	private String getStartDirectory() {
		String startDir = getIntent().getStringExtra("org.fennevel.EXTRA_DIRECTORY");
		// An empty extra is treated the same as a missing one.
		if (startDir == null || startDir.equals("")) {
			startDir = loadLastDirectory();
			if (startDir == null) {
				startDir = getStorageRoot();
			}
		}
		return startDir;
	}
	

	private boolean isStorageRoot(String pathname) {
		return Environment.getExternalStorageDirectory().getAbsolutePath().equals(pathname);
	}

	private boolean isAtStorageRoot() {
		return isStorageRoot(currentDir.getAbsolutePath());
	}
	
	
	private boolean isUnderStorage(String path) {
		// The check only tests whether the path text begins with the storage root text, besides
		// checking that the path exists.
		return new File(path).exists() && path.indexOf(getStorageRoot()) == 0;
	}

// protected members
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		handleItemClick(position, id);
	}
	
	protected void handleItemClick(int position, long id) {
		// A click is ignored when the subclass refuses it or another click is still being handled;
		// the flag is set for the whole handling.
		if (canHandleClick() && !itemClickBusy) {
			itemClickBusy = true;			
			FileListItem item = adapter.getItem(position);
			if (item instanceof ParentFolderItem) {
				goUpDirectory();
			} else if (item instanceof FolderItem) {
				// The step is counted before changeDirectory saves it, so opening a folder stores
				// the increased count.
				stepsBack++;
				changeDirectory(resolvePath(item.name));
			} else {
				onFileSelected(item.name);
			}
			itemClickBusy = false;
		}
	}
	
	public void selectFile(String name) {
		finishWithResult(currentDir.getAbsolutePath(), name);
	}

	protected void finishWithResult(String dir, String name) {
		Intent intent = new Intent();
		intent.putExtra("org.fennevel.EXTRA_DIRECTORY", currentDir.getAbsolutePath());		
		intent.putExtra("org.fennevel.EXTRA_FILENAME", name);		
		intent.setData(Uri.parse("file://" + dir + "/" + name));		
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	protected String getStorageRoot() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	private String resolvePath(String filename) {
		return currentDir.getAbsolutePath() + "/" + filename;
	}
	
	protected abstract void onFileSelected(String fileName);
	protected abstract void setupViews();
	protected abstract boolean shouldShowEmptyDirs();
	protected abstract boolean canHandleClick();


	/** Returns the FileAdapter instance. */
	public FileListAdapter getFileAdapter() {
		return adapter;
	}
	
	@Override
	public void setTitle(CharSequence title) {
		// The title goes into the layout's own title view, since onCreate turns off the window
		// title.
		TextView title_text = (TextView) findViewById(FileViewIds.title_text);
		title_text.setText(title);
	}
	
// on sort click methods
	
	public void onSortAlphabeticallyClick(View v) {
		sortBy(SortField.ALPHABETICALLY);
		sortWith(nameComparator);
	}
	
	public void onSortBySizeClick(View v) {
		sortBy(SortField.SIZE);
		sortWith(sizeComparator);
	}
	
	public void onSortByDateClick(View v) {
		sortBy(SortField.DATE);
		sortWith(dateComparator);
	}
	
	private void sortWith(Comparator<FileListItem> comparator) {
		// Sorting before the adapter exists only records the chosen order.
		if (adapter != null) {
			adapter.sort(comparator);
			adapter.notifyDataSetChanged();
		}
	}

	/** Update the sort direction if you sort by the same field twice. */	
	private void sortBy(SortField field) {
		// Choosing the same field again flips the order, turning DESCENDING into ASCENDING and
		// anything else into DESCENDING. A new field starts with its own default order. Each
		// choice is saved.
		if (sortField == field) {
			sortDirection = sortDirection == SortOrder.DESCENDING ? SortOrder.ASCENDING : SortOrder.DESCENDING;
		} else {
			sortDirection = field.sortOrder;
		}
		sortField = field;
		saveSortOrder();

	}

	private int compareByName(FileListItem left, FileListItem right) {
		// Hidden items sort after visible ones; within each group, names are compared without
		// regard to case.
		if (FileListItem.isHidden(left)) {
			if (FileListItem.isHidden(right)) {
				return AppUtils.compareIgnoreCase(left.name, right.name);
			} else {
				return 1;
			}
		} else {
			if (FileListItem.isHidden(right)) {
				return -1;
			} else {
				return AppUtils.compareIgnoreCase(left.name, right.name);
			}
		}
	}

	private int compareBySize(FileListItem left, FileListItem right) {
		// Folders come before files. Folders are ordered by item count and files by size, using
		// explicit comparison so large long sizes are not cut to int. Any other pairing falls back
		// to a case-insensitive name comparison.
		if (left instanceof FolderItem) {
			if (right instanceof FolderItem) {
				// compare folder item counts
				return ((FolderItem) left).itemCount - ((FolderItem) right).itemCount;
			} else if (right instanceof FileItem) {
				// folders first
				return -1;
			}
		} else if (left instanceof FileItem) {
			if (right instanceof FileItem) {
				// compare file sizes
				long leftSize = ((FileItem) left).size;
				long rightSize = ((FileItem) right).size;
				return leftSize < rightSize ? -1 : leftSize == rightSize ? 0 : 1;
			} else if (right instanceof FolderItem) {
				// folders first
				return 1;
			}
		}
		// if other types are compared
		return AppUtils.compareIgnoreCase(left.name, right.name);
	}

	private int compareByDate(FileListItem left, FileListItem right) {
		// The parent-folder entry always sorts first; other items compare by their date objects.
		if (left instanceof ParentFolderItem) {
			return -1;
		} else if (right instanceof ParentFolderItem) {
			return 1;
		}
		return left.date.compareTo(right.date);
	}
}
