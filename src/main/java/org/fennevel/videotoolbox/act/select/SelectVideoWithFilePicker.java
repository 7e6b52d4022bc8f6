/*
 * File browser built on SelectFile for picking a video. A chosen folder and name become a File.
 * Depending on the "mgvi" extra, that File is either passed to the injected VideoFileChecker or
 * returned as a file URI with RESULT_OK. Long-press menus go through MenuHelper with
 * PickContextCallback.
 */
package org.fennevel.videotoolbox.act.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import com.google.inject.Inject;

import java.io.File;

import org.fennevel.filesaveload.SelectFile;

import unnamed.DrawableIds;
import unnamed.FileUtils;
import unnamed.MenuHelper;
import unnamed.PickContextCallback;
import unnamed.StringIds2;
import unnamed.VideoFileChecker;

/**
 * File browser for choosing a video. When the "mgvi" extra is true, the file goes to
 * videoFileChecker; otherwise its file URI is returned.
 */
public class SelectVideoWithFilePicker extends SelectFile {

	@Inject
	private VideoFileChecker videoFileChecker;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        registerForContextMenu(getListView());
	}

	@Override
	protected String getEmptyMessage() {
		// Literal text rather than a string resource, so it is not translated.
		return "No video files found";
	}

	@Override
	protected CharSequence getLoadingMessage() {
		return getString(StringIds2.finding_video_files);
	}

	@Override
	public int getFileIcon() {
		return DrawableIds.video;
	}

	@Override
	protected void onFileSelected(String folder, String fileName) {
		// Joins folder and name with the platform path separator.
		File videoFile = new File(folder, fileName);
        if (getIntent().getBooleanExtra("mgvi", false)) {
        	videoFileChecker.checkFile(this, videoFile);
        } else {
        	Intent intent = new Intent();
        	intent.setData(FileUtils.fileToUri(videoFile));
        	setResult(RESULT_OK, intent);
        	// Only this branch finishes; the checker branch does not finish the activity here.
        	finish();
        }
	}

	/**
	 * Static entry so that code outside this class can trigger handleItemClick.
	 */
	public static void handleItemSelected(SelectVideoWithFilePicker activity, int position, long id) {
		activity.handleItemClick(position, id);
	}
    
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		MenuHelper.buildContextMenu(menu, menuInfo, adapter);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Same menu handling as the save screen, with PickContextCallback as the callback.
		return MenuHelper.handleContextItem(
				this, item, currentDir,
				adapter,
				new PickContextCallback(this));
	}

}
