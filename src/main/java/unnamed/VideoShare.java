/*
 * Shares a video file through a chooser. It first ensures a MediaStore row exists for the file's
 * path, updating a matched row or inserting a new one, then sends that row's content URI. Insert
 * failures show a toast and abort before the chooser opens.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;

public abstract class VideoShare {
	
	/**
	 * Only _ID is selected, which is why the id is read from column 0.
	 */
	private static final String[] projection = { MediaStore.Video.Media._ID };
	
	public static void share(Activity activity, File file, String fileLabel, String mimeType, int requestCode){
		long fileSize = file.length();
		
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(mimeType);

		String filePath = file.getAbsolutePath();

		ContentValues values = new ContentValues(4);
		values.put(MediaStore.Video.Media.TITLE, fileLabel);
		values.put(MediaStore.Video.Media.SIZE, Long.valueOf(fileSize));
		// MediaStore stores this in seconds, hence the division of milliseconds by 1000.
		values.put(MediaStore.Video.Media.DATE_ADDED, Long.valueOf(System.currentTimeMillis() / 1000));
		values.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
		values.put(MediaStore.Video.Media.DATA, filePath);

		ContentResolver contentResolver = activity.getContentResolver();
		Uri uri = null;
		// Rows are matched by exact absolute path, so the same file reached by another path is not
		// found.
		Cursor cursor = contentResolver.query(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
				MediaStore.Video.Media.DATA + "=?", new String[] { filePath },
				null);

		if (cursor != null) {
			// Only the first matching row is updated and shared.
			if (cursor.moveToFirst()) {
				long id = cursor.getLong(0);

				uri = ContentUris.withAppendedId(
						MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
				// A row found here keeps its original date added. Only title, size, MIME type and
				// path are rewritten, and this row is what gets shared.
				values.remove(MediaStore.Video.Media.DATE_ADDED);
				contentResolver.update(uri, values, null, null);
			}
			// Closed whether or not a row matched.
			cursor.close();
		}

		try {
			// Without a matching row a new one is inserted, and its returned URI is what gets
			// shared.
			if (uri == null) {
				uri = contentResolver.insert(
						MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
			}
		} catch (IllegalStateException e) {
			AppUtils.showCenteredToast(activity, e.getMessage(), Toast.LENGTH_LONG);
			return;
		} catch (UnsupportedOperationException e) {
			// The toast text ends without the path.
			AppUtils.showCenteredToast(activity, "Couldn't write to", Toast.LENGTH_LONG);
			return;
		}

		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		shareIntent.putExtra(Intent.EXTRA_TEXT, fileLabel);
		shareIntent.putExtra(Intent.EXTRA_TITLE, fileLabel);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, fileLabel);

		// Results come back to the activity under requestCode.
		activity.startActivityForResult(Intent.createChooser(shareIntent,
				"Share video with"), requestCode);
	}
}
