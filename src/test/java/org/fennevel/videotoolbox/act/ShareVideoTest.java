/*
 * Checks the share screen. A passed file is probed, looked up in or inserted into MediaStore, and
 * offered through an ACTION_SEND chooser. The chooser's stream is the content URI of the file's
 * media row. The two tests differ only in whether the content resolver already returns a row
 * before Host.answer lets the screen go on.
 */
package org.fennevel.videotoolbox.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.Arrays;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.fennevel.videotoolbox.app.Host;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;

/**
 * Job 10: a video picked for sharing is probed, added to the media store and offered through the
 * share chooser; the chooser's result ends the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareVideoTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void pickedVideoReachesShareChooserWithItsMediaStoreUri() throws Exception {
		File video = Host.video(tmp.getRoot(), "holiday.mp4", 1);
		ShareVideo share = Host.start(ShareVideo.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(video)));
		// The chooser is only started after Host.answer.
		Host.answer(share);

		Intent chooser = Host.next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share video with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("holiday.mp4", send.getStringExtra(Intent.EXTRA_SUBJECT));
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// With no row found, a new row is inserted, and its URI is the external video URI followed
		// by its id.
		assertTrue(stream.toString(), stream.toString().startsWith(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/"));
		// The inserted row records the file's absolute path in DATA.
		assertEquals(video.getAbsolutePath(), shadowOf(share.getContentResolver()).getInsertStatements()
				.get(0).getContentValues().getAsString(MediaStore.Video.Media.DATA));

		// Even a cancelled chooser ends the screen.
		shadowOf(share).receiveResult(chooser, Activity.RESULT_CANCELED, null);
		assertTrue(share.isFinishing());
	}

	/** A video the media store already holds is shared under its own row, with no second row. */
	@Test
	public void videoAlreadyInMediaStoreIsSharedUnderItsRow() throws Exception {
		File video = Host.video(tmp.getRoot(), "holiday.mp4", 1);
		ShareVideo share = Host.start(ShareVideo.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(video)));
		RoboCursor row = new RoboCursor();
		row.setColumnNames(Arrays.asList(MediaStore.Video.Media._ID));
		row.setResults(new Object[][] {{7L}});
		// Any query on the external video URI returns one row with _ID 7, so the share uses .../7.
		shadowOf(share.getContentResolver()).setCursor(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
		Host.answer(share);

		Intent send = Host.next().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/7", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
		// No insert happens once the query finds a row.
		assertTrue(shadowOf(share.getContentResolver()).getInsertStatements().isEmpty());
	}
}
