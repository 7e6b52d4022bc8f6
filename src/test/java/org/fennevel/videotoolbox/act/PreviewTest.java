/*
 * Checks the editor's Preview on generated clips. A good preview ends in ViewPreview playing the
 * rendered cache file; an odd width is refused, and the message reaches ErrorReportDialog as
 * error_msg. Each test follows the intent that the preview click starts and waits up to 30 seconds
 * for that screen to finish. It then inspects the next intent the screen left behind.
 */
package org.fennevel.videotoolbox.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import android.app.Activity;
import android.content.Intent;
import android.widget.VideoView;

import org.fennevel.videotoolbox.app.Host;
import org.fennevel.videotoolbox.service.RenderTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FileUtils;
import unnamed.ResizeTool;
import unnamed.ViewIds3;

/**
 * Job 7: Preview in the editor renders a short piece of the edited video into the cache file and
 * ViewPreview plays it; a preview ffmpeg refuses goes to the error report instead.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void previewIsMadeAndPlayed() throws Exception {
		EditVideo editor = RenderTest.editor(Host.video(tmp.getRoot(), "clip.mp4", 4), true);
		editor.onPreviewClick(null);
		Activity preview = Host.follow(Host.next());
		assertTrue(Host.screen(preview), Host.screen(preview).contains("Creating preview..."));
		// The preview screen finishing is the sign that its work has ended; 30000 ms bounds the
		// wait.
		assertTrue(Host.waitFor(preview::isFinishing, 30000));

		Intent view = Host.next();
		assertEquals(ViewPreview.class.getName(), view.getComponent().getClassName());
		// The played file must be the rendered preview.mp4, and it must not be empty.
		File file = FileUtils.uriToFile(view.getData());
		assertEquals("preview.mp4", file.getName());
		assertTrue(file.length() > 0);
		ViewPreview player = (ViewPreview) Host.follow(view);
		VideoView surface = (VideoView) player.findViewById(ViewIds3.surface);
		assertEquals(file.getAbsolutePath(), shadowOf(surface).getVideoPath());
	}

	@Test
	public void refusedPreviewIsReported() throws Exception {
		EditVideo editor = RenderTest.editor(Host.video(tmp.getRoot(), "clip.mp4", 1), false);
		// A width of 161 is odd, and the refusal message below quotes it as 161x120.
		editor.onToolBoxClick(new ResizeTool(161, 120));
		editor.onPreviewClick(null);
		Activity preview = Host.follow(Host.next());
		assertTrue(Host.waitFor(preview::isFinishing, 30000));

		Intent report = Host.next();
		assertEquals(ErrorReportDialog.class.getName(), report.getComponent().getClassName());
		assertEquals("width not divisible by 2 (161x120)", report.getStringExtra("error_msg"));
	}
}
