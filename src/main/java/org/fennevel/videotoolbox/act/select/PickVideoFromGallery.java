/*
 * Launches the pick intent in onCreate and, on return, turns the content URI into a File by
 * querying its MediaStore data column. The file then takes one of the two paths the class doc
 * gives. A cancel or a failed lookup finishes the activity, and the purchase code 976 is passed
 * back with its data.
 */
package org.fennevel.videotoolbox.act.select;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.google.inject.Inject;

import java.io.File;

import roboguice.activity.RoboActivity;

import unnamed.FileUtils;
import unnamed.VideoFileChecker;

/**
 * Opens the system video picker at once. When the "mgvi" extra is true, the picked file goes to
 * videoFileChecker; otherwise it is returned as a file URI.
 */
public class PickVideoFromGallery extends RoboActivity {

	@Inject private VideoFileChecker videoFileChecker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = createPickIntent();
		intent.setFlags(
						Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP |
						Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
						Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivityForResult(intent, REQ_PICK_GALLERY);
	}

	/**
	 * Public and static so other code can build the same picker request.
	 */
	public static Intent createPickIntent() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("video/*");
		// Asks the picker to offer only content already on the device.
		intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
		return intent;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQ_PICK_GALLERY:
			switch (resultCode) {
			case Activity.RESULT_OK:
				File file = getFileFromUri(data.getData());
				if (file == null) {
					// No result is set, so the caller receives RESULT_CANCELED.
					finish();
				} else {
					if (getIntent().getBooleanExtra("mgvi",
							false)) {
						videoFileChecker.checkFile(this, file);
					} else {
						Intent intent = new Intent();
						intent.setData(FileUtils.fileToUri(file));
						setResult(RESULT_OK, intent);
						finish();
					}
				}
				break;
			case Activity.RESULT_CANCELED:
				finish();
				break;
			// The custom code is forwarded unchanged, together with the picker's data.
			case RESULT_PURCHASE:
				setResult(RESULT_PURCHASE, data);
				finish();
				break;
			}
			break;
		}
	}

	private File getFileFromUri(Uri contentUri) {
		// Images.Media.DATA names the same "_data" column that video rows carry, so it also works
		// for video URIs.
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(contentUri, proj, null,
				null, null);
		// A missing cursor and an empty result both give null; the cursor is closed first when it
		// exists.
		if (cursor == null || cursor.getCount() == 0) {
			if (cursor != null) {
				cursor.close();
			}
			return null;
		}
		int pathColumnIndex = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		File videoFile = null;
		if (cursor.moveToFirst()) {
			String filePath = cursor.getString(pathColumnIndex);
			// A row without a stored path gives null, like no row.
			if (filePath != null) {
				videoFile = new File(filePath);
			}
		}
		cursor.close();
		return videoFile;
	}
	
	private static final int REQ_PICK_GALLERY = 993;

	private static final int RESULT_PURCHASE = 976;
	
}
