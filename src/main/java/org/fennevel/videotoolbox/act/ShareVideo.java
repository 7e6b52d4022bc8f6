package org.fennevel.videotoolbox.act;

import android.content.Intent;
import android.os.Bundle;

import java.io.File;

import unnamed.ThemeColor;
import unnamed.LayoutIds3;
import unnamed.MediaInfo;
import unnamed.VideoShare;

public class ShareVideo extends BaseFragmentParentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(ThemeColor.getCurrentTheme(this).themeStyle);
		setContentView(LayoutIds3.share_video);
	}

	@Override
	public void onVideoReady(File outputFile, MediaInfo info) {
		super.onVideoReady(outputFile, info);
		shareFile(outputFile);
	}
	
	private void shareFile(File outputFile) {
		VideoShare.share(
				this,
				outputFile,
				outputFile.getName(),
				"video/*",
				REQ_SHARE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQ_SHARE:
			// Finishes on any result code, whether the share went ahead or was cancelled.
			finish();
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	/**
	 * Must differ from the request codes the base class handles, since those arrive through the
	 * default branch.
	 */
	private static final int REQ_SHARE = 198;
	
}
