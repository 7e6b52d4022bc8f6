/*
 * Runs whole renders through the editor, the save screen and RenderQueueService, using ffmpeg to
 * make the source clips and ffprobe or ffmpeg to check the output. The queue lives in a static
 * field of RenderQueueService and is stored as queue.ser in the data directory, so both are
 * cleared before each test. Tests then poll the job states with Host.waitFor while the rendering
 * runs in the background. The public editor and render helpers repeat the user's steps: open the
 * editor on a file and let its probe answer, then press Render, pick a name on the save screen and
 * hand the result back to the editor.
 */
package org.fennevel.videotoolbox.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.fennevel.videotoolbox.act.EditVideo;
import org.fennevel.videotoolbox.act.ErrorReportDialog;
import org.fennevel.videotoolbox.act.select.SaveVideoFile;
import org.fennevel.videotoolbox.app.Host;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.Effect;
import unnamed.FileUtils;
import unnamed.HorizontalFlipTool;
import unnamed.RenderJob;
import unnamed.RenderLogParser;
import unnamed.RenderState;
import unnamed.ResizeTool;
import unnamed.TrimEffect;
import unnamed.ViewIds3;
import unnamed.ViewIds4;

/**
 * Job 8: Render in the editor, the save screen, the queue service and FFmpegService, the output
 * file, the notification and the persisted queue; then the queue's order and the failure path.
 */
@RunWith(RobolectricTestRunner.class)
public class RenderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Each test starts with no stored queue (the data directory outlives the test). */
	@Before
	public void freshQueue() {
		// delete returns false when there is no stored queue, and that case needs nothing more.
		new File(Host.DATA_DIR, "queue.ser").delete();
		// Without this, state() would read jobs left in the static queue by an earlier test.
		RenderQueueService.renderQueue = null;
	}

	@Test
	public void renderOfFlipAndTrimEndsFinishedWithTheFile() throws Exception {
		// A 4 s clip, so the trim from 1 s to 3 s leaves 2 s.
		File video = Host.video(tmp.getRoot(), "clip.mp4", 4);
		EditVideo editor = editor(video, true);
		File output = render(editor, null);
		// With no name typed, the save screen proposes the input's name with _edited before the
		// extension, in the input's folder.
		assertEquals(new File(tmp.getRoot(), "clip_edited.mp4"), output);
		assertTrue(Host.waitFor(() -> state(0) == RenderState.FINISHED, 60000));

		RenderJob job = RenderQueueService.renderQueue.getJobs().get(0);
		// bytesWritten ends equal to the size of the finished file.
		assertEquals(output.length(), job.bytesWritten);
		// 2 s at 25 frames a second.
		assertEquals("50", ff("ffprobe", "-v", "error", "-select_streams", "v:0", "-count_frames",
				"-show_entries", "stream=nb_read_frames", "-of", "csv=p=0", output.getPath()).trim());
		// The picture is the source's from 1 s on, mirrored.
		assertTrue(psnr(video, output, "hflip,") > 30);
		// The unflipped comparison stays below 15 dB, which shows that the high value above comes
		// from the mirror and not from a picture that matches either way.
		assertTrue(psnr(video, output, "") < 15);

		// Notification id 1 is read here, and its title shows that the queue ran to the end.
		Notification shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
		assertEquals("All renders completed", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

		// The queue is read back from queue.ser by the next service.
		assertTrue(new File(Host.DATA_DIR, "queue.ser").exists());
		// Nulling the static queue before create makes the new service's queue come from
		// queue.ser.
		RenderQueueService.renderQueue = null;
		Robolectric.buildService(RenderQueueService.class).create();
		RenderJob read = RenderQueueService.renderQueue.getJobs().get(0);
		assertEquals(RenderState.FINISHED, read.state);
		// The source's output file survives the round trip through queue.ser as the same path.
		assertEquals(output, read.source.output);

		// A stored queue that cannot be read gives an empty one.
		java.nio.file.Files.write(new File(Host.DATA_DIR, "queue.ser").toPath(), new byte[] {1, 2});
		// Two bytes do not form a stored queue, and create gives an empty queue instead of
		// throwing.
		Robolectric.buildService(RenderQueueService.class).create();
		assertTrue(RenderQueueService.renderQueue.getJobs().isEmpty());
	}

	@Test
	public void missingInputKeepsRenderAvailable() throws Exception {
		File video = Host.video(tmp.getRoot(), "clip.mp4", 1);
		EditVideo editor = editor(video, false);
		// Deleting the file after the probe means the missing input is found at Render time, not
		// when the editor opens.
		video.delete();
		editor.onRenderClick(null);
		assertEquals("Selected file not found. Is your SD card still mounted?", ShadowToast.getTextOfLatestToast());
		// Render stays enabled, so the user can try again once the file is back.
		assertTrue(editor.findViewById(ViewIds3.render).isEnabled());
	}

	/** A tagged error line with nothing after its tag reads as an empty reason. */
	@Test
	public void emptyTaggedErrorLineGivesEmptyReason() throws Exception {
		File log = tmp.newFile("render.log");
		java.nio.file.Files.write(log.toPath(), "[mp4 @ 0x1]\nError while opening encoder for output stream #0:0\n".getBytes());
		// The error line that follows the tag is not taken as the reason; the message is the empty
		// rest of the tag line.
		assertEquals("", new RenderLogParser(log.getPath()).parseResult().message);
	}

	@Test
	public void secondJobQueuesBehindTheFirst() throws Exception {
		EditVideo editor = editor(Host.video(tmp.getRoot(), "clip.mp4", 4), false);
		File first = render(editor, null);
		// The second render is saved under another name, so its file does not collide with the
		// first one's.
		File second = render(editor, "second");
		// Idling lets the service take the first job before the states are read.
		Host.idle();
		ArrayList<RenderJob> jobs = RenderQueueService.renderQueue.getJobs();
		assertEquals(RenderState.RUNNING, jobs.get(0).state);
		assertEquals(RenderState.QUEUED, jobs.get(1).state);
		assertEquals("Queued", jobs.get(1).getStatusText());
		assertTrue(jobs.get(1).getId() > jobs.get(0).getId());

		// Waiting on the second job is enough, because it runs only after the first, as the next
		// assert confirms.
		assertTrue(Host.waitFor(() -> state(1) == RenderState.FINISHED, 90000));
		assertEquals(RenderState.FINISHED, state(0));
		assertTrue(first.length() > 0 && second.length() > 0);
	}

	@Test
	public void commandFfmpegRefusesEndsFailedWithTheReason() throws Exception {
		EditVideo editor = editor(Host.video(tmp.getRoot(), "clip.mp4", 2), false);
		// libx264 takes no odd width.
		editor.onToolBoxClick(new ResizeTool(161, 120));
		render(editor, null);
		assertTrue(Host.waitFor(() -> state(0) == RenderState.FAILED, 60000));

		// The aac audio is re-encoded, and its encoder's closing lines follow the reason in the log.
		String log = new String(java.nio.file.Files.readAllBytes(new File(Host.DATA_DIR + "render.log").toPath()));
		// The log holds the aac stream line, so the reason has to be taken from before the
		// encoder's closing lines and not from the end of the log.
		assertTrue(log.contains("(aac (native) -> aac (native))"));
		RenderJob job = RenderQueueService.renderQueue.getJobs().get(0);
		// errorMessage holds the parsed reason alone, and getStatusText adds the prefix "Failed:
		// ".
		assertEquals("width not divisible by 2 (161x120)", job.errorMessage);
		assertEquals("Failed: width not divisible by 2 (161x120)", job.getStatusText());
		// A failed job also starts the error report screen, with the reason passed as error_msg.
		Intent report = Host.next();
		assertEquals(ErrorReportDialog.class.getName(), report.getComponent().getClassName());
		assertEquals(job.errorMessage, report.getStringExtra("error_msg"));
	}

	@Test
	public void saveScreenRefusesTheInputAndAsksBeforeReplacing() throws Exception {
		File video = Host.video(tmp.getRoot(), "clip.mp4", 1);
		EditVideo editor = editor(video, false);
		editor.onRenderClick(null);
		SaveVideoFile saving = (SaveVideoFile) Host.follow(Host.next());
		EditText name = (EditText) saving.findViewById(ViewIds4.filename);

		name.setText("clip");
		saving.onSaveClick(null);
		// Saving under the input's own name is refused with a toast, and the screen stays open.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Cannot save over"));
		assertFalse(saving.isFinishing());

		// An existing taken.mp4 brings up the replace question instead of a refusal.
		new File(tmp.getRoot(), "taken.mp4").createNewFile();
		name.setText("taken");
		saving.onSaveClick(null);
		Host.idle();
		assertFalse(saving.isFinishing());
		assertTrue(Host.screen(saving).contains("File exists. Replace it?"));
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		// The screen finishes only after the positive answer, with the chosen file as the result's
		// data.
		assertTrue(saving.isFinishing());
		assertEquals(Uri.fromFile(new File(tmp.getRoot(), "taken.mp4")).getPath(),
				shadowOf(saving).getResultIntent().getData().getPath());
	}

	/** The editor on a probed video, with a horizontal flip and a trim of 1 s to 3 s if asked. */
	public static EditVideo editor(File video, boolean flipAndTrim) throws Exception {
		EditVideo editor = Host.start(EditVideo.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(video)));
		// Host.answer opens the probe screen the editor started for a result and hands its result
		// back, so the editor knows the video before any tool is added.
		Host.answer(editor);
		if (flipAndTrim) {
			// Tools are taken from the editor's own toolbox, so the clicks add the instances it
			// offers.
			editor.onToolBoxClick(tool(editor, HorizontalFlipTool.class));
			TrimEffect trim = (TrimEffect) tool(editor, TrimEffect.class);
			// Seconds, so the kept part runs from 1 s to 3 s of the clip.
			trim.startTime = 1;
			trim.endTime = 3;
			editor.onToolBoxClick(trim);
		}
		return editor;
	}

	static Effect tool(EditVideo editor, Class<?> type) {
		// Returns the first tool of the type, and the AssertionError names the class when the
		// toolbox has none.
		for (Effect tool : EditVideo.getToolBoxAdapter(editor).getItems()) {
			if (type.isInstance(tool)) return tool;
		}
		throw new AssertionError(type);
	}

	/** Render, then Save on the save screen (under another name if given); the file chosen. */
	public static File render(EditVideo editor, String name) throws Exception {
		// The null view is enough for the handler, which starts the save screen for a result.
		editor.onRenderClick(null);
		Intent save = Host.next();
		SaveVideoFile saving = (SaveVideoFile) Host.follow(save);
		if (name != null) {
			((EditText) saving.findViewById(ViewIds4.filename)).setText(name);
		}
		saving.onSaveClick(null);
		// The save screen's result goes back to the editor the way the system would deliver
		// onActivityResult.
		Host.returnResult(editor, save, saving);
		// The file comes from the same result data that the editor received.
		return FileUtils.uriToFile(shadowOf(saving).getResultIntent().getData());
	}

	static RenderState state(int index) {
		// A missing queue or job gives null instead of throwing, so waitFor keeps polling until
		// the job exists.
		ArrayList<RenderJob> jobs = RenderQueueService.renderQueue == null ? null
				: RenderQueueService.renderQueue.getJobs();
		return jobs == null || jobs.size() <= index ? null : jobs.get(index).state;
	}

	/** Similarity of the output's first frame to the source's frame at 1 s, filtered. */
	private static double psnr(File source, File output, String filter) throws Exception {
		// -ss 1 on the source skips its first second to line up with the trimmed output, and
		// setpts resets both streams to zero so their first frames are compared.
		String log = ff("ffmpeg", "-nostdin", "-ss", "1", "-i", source.getPath(), "-i", output.getPath(),
				"-filter_complex", "[0:v]" + filter + "setpts=PTS-STARTPTS[a];[1:v]setpts=PTS-STARTPTS[b];[a][b]psnr",
				"-frames:v", "1", "-f", "null", "-");
		// Takes the first "average:" value from psnr's summary, and the assert prints the whole
		// log when it is absent.
		Matcher m = Pattern.compile("average:([0-9.]+)").matcher(log);
		assertTrue(log, m.find());
		return Double.parseDouble(m.group(1));
	}

	private static String ff(String... command) throws Exception {
		// Error output is merged and read to the end before waitFor, so a full pipe cannot stall
		// the process, and the exit code is not checked.
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		p.waitFor();
		return out;
	}
}
