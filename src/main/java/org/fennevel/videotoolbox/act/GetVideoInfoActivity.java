package org.fennevel.videotoolbox.act;

import android.os.Bundle;

import com.google.inject.Inject;

import roboguice.activity.RoboActivity;

import unnamed.FileUtils;
import unnamed.VideoFileChecker;

/**
 * Probes the video given as intent data. The checker sets the result (RESULT_OK with VIDEO_INFO,
 * or 976 with found_error) and finishes this activity.
 */
public class GetVideoInfoActivity extends RoboActivity {

	@Inject private VideoFileChecker videoFileChecker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		videoFileChecker.checkFile(this, FileUtils.uriToFile(getIntent().getData()));
	}
}
