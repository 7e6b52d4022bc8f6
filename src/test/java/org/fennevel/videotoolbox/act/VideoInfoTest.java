/*
 * Probes a generated three-second clip passed in a VIEW intent, then clicks the editor's info
 * button and checks the dialog text for the file's name, size, duration, frame rate and codec.
 */
package org.fennevel.videotoolbox.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import android.content.Intent;
import android.net.Uri;

import org.fennevel.videotoolbox.act.select.UsePassedFile;
import org.fennevel.videotoolbox.app.Host;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ViewIds3;

/**
 * Job 5: the editor's info button shows the probed video's details.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoInfoTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void infoButtonShowsPassedVideosDetails() throws Exception {
		File video = Host.video(tmp.getRoot(), "clip.mp4", 3);
		EditVideo editor = Host.start(EditVideo.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(video)));
		// The editor first hands the passed file to UsePassedFile, and Host.answer returns that
		// intent.
		assertEquals(UsePassedFile.class.getName(), Host.answer(editor).getComponent().getClassName());

		editor.findViewById(ViewIds3.file_info).performClick();
		Host.idle();
		String screen = Host.screen(editor);
		// The dialog text starts with the file name on its own indented line, and 3 seconds shows
		// as 0:00:03.
		assertTrue(screen, screen.contains("dialog:\n  clip.mp4\n"));
		assertTrue(screen, screen.contains("320 x 240"));
		assertTrue(screen, screen.contains("0:00:03"));
		assertTrue(screen, screen.contains("25.0 fps"));
		assertTrue(screen, screen.contains("mpeg4"));
	}
}
