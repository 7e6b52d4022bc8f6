package org.fennevel.videotoolbox.act.select;

import android.content.Intent;
import android.os.Bundle;

import com.google.inject.Inject;

import java.io.File;

import roboguice.activity.RoboActivity;

import unnamed.FileUtils;
import unnamed.VideoFileChecker;

/**
 * Takes the file passed as intent data. When the "mgvi" extra is true, the file goes to
 * videoFileChecker; otherwise its file URI is returned at once.
 */
public class UsePassedFile extends RoboActivity {

	@Inject private VideoFileChecker videoFileChecker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File file = FileUtils.uriToFile(getIntent().getData());
		if (getIntent().getBooleanExtra("mgvi", false)) {
			// The checker sets the result and finishes this activity.
			videoFileChecker.checkFile(this, file);
		} else {
			Intent intent = new Intent();
			intent.setData(FileUtils.fileToUri(file));
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
