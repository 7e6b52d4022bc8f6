package org.fennevel.videotoolbox.act;

import android.support.v4.app.FragmentActivity;

import java.io.File;

import unnamed.FileHostActivity;
import unnamed.MediaInfo;

/**
 * Hosts a SelectFileFragment and holds the video it delivered.
 */
public abstract class BaseFragmentParentActivity extends FragmentActivity implements FileHostActivity {

	/** The selected video; null until the fragment delivers one. */
	protected File file;
	private long fileModifiedTime;

	/**
	 * The fragment calls this with the chosen file and its probed info.
	 */
	@Override
	public void onVideoLoaded(File file, MediaInfo info) {
		this.file = file;
		onVideoReady(file, info);
	}

	/**
	 * Subclasses act on the video here, once it is held in file.
	 */
	public void onVideoReady(File file, MediaInfo info) {
	}

	@Override
	public void setFileModifiedTime(long time) {
		fileModifiedTime = time;
	}

	/**
	 * A removed file reads as modified at 0, so it also counts as changed.
	 */
	@Override
	public boolean isFileUnchanged() {
		return file.lastModified() == fileModifiedTime;
	}
}
