/*
 * Save-as file list for a video, built on SaveAsFile. onCreate reads the input file and its
 * MediaInfo from the intent. Long-press menus are built and handled through MenuHelper, using the
 * inherited adapter and currentDir. On restart the screen closes itself once the input file is
 * gone.
 */
package org.fennevel.videotoolbox.act.select;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import java.io.File;

import org.fennevel.filesaveload.SaveAsFile;

import unnamed.DrawableIds;
import unnamed.MediaInfo;
import unnamed.MenuHelper;
import unnamed.SaveContextCallback;
import unnamed.StringIds2;

/**
 * Save-as list for a video. The intent must carry a file name under
 * "org.fennevel.EXTRA_INPUT_FILE" and a MediaInfo under "VIDEO_INFO"; onCreate fails without
 * either.
 */
public class SaveVideoFile extends SaveAsFile {
	
	private File inputFile;
	private MediaInfo videoInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Without this, onCreateContextMenu is never called on a long-press of a list item.
        registerForContextMenu(getListView());
        String inputFileName = getIntent().getStringExtra("org.fennevel.EXTRA_INPUT_FILE");
        inputFile = new File(inputFileName);
        Bundle extras = getIntent().getExtras();
        videoInfo = (MediaInfo) extras.getSerializable("VIDEO_INFO");
        if (videoInfo.codecDescription.contains("mp3")) {
        }
	}
    
	/**
	 * Static entry so that code outside this class can trigger handleItemClick.
	 */
	public static void handleItemSelected(SaveVideoFile activity, int position, long id) {
		activity.handleItemClick(position, id);
	}
    
    @Override
    public void onRestart() {
    	super.onRestart();
    	// The input file may have been removed while this activity was stopped; the screen is then
    	// closed.
    	if (!inputFile.exists()) {
    		finish();
    	}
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
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// Menu entries are built from the inherited adapter's contents for the pressed item.
		MenuHelper.buildContextMenu(menu, menuInfo, adapter);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The returned boolean tells Android whether the item was handled.
		return MenuHelper.handleContextItem(
				this, item, currentDir,
				adapter,
				new SaveContextCallback(this));
	}
}
