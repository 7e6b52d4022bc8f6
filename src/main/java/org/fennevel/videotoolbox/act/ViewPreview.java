/*
 * Plays the cached preview file in a VideoView inside an untitled window that leaves the screen
 * behind it undimmed. If the file cannot be resolved, it shows a toast and closes; the replay
 * handler stops playback and loads the same file again.
 */
package org.fennevel.videotoolbox.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;

import unnamed.AppUtils;
import unnamed.DrawableIds;
import unnamed.LayoutIds3;
import unnamed.PreviewFileNames;
import unnamed.StringIds2;
import unnamed.ViewIds3;

public class ViewPreview extends Activity {

	private VideoView previewView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds3.preview);
		// don't dim the background
		WindowManager.LayoutParams windowAttributes = getWindow()
		.getAttributes();
		// A value of 0 keeps the activity behind at full brightness.
		windowAttributes.dimAmount = 0;
		getWindow().setAttributes(windowAttributes);
		loadPreview();
	}

	private void loadPreview() {
		File outputFile = AppUtils.cacheFile(this, PreviewFileNames.previewFileName());
		// A null from cacheFile ends the activity after a long toast.
		if (outputFile == null) {
			AppUtils.showCenteredToast(this, getString(StringIds2.cannot_open_preview),
							Toast.LENGTH_LONG);
			finish();
		} else {
			previewView = (VideoView) findViewById(ViewIds3.surface);
			previewView.setVideoPath(outputFile.getAbsolutePath());
			previewView.start();
			previewView.setBackgroundResource(DrawableIds.preview_border);
		}
	}

	public void onReplayClick(View view) {
		// Fixing the layout width and height to the current size keeps the view's dimensions while
		// playback is stopped and restarted.
		previewView.getLayoutParams().height = previewView.getHeight();
		previewView.getLayoutParams().width = previewView.getWidth();
		previewView.stopPlayback();
		loadPreview();
	}

	public void onOkClick(View view) {
		finish();
	}
	
}
