/*
 * Sends error broadcasts to ErrorReceiver and checks the ErrorReportDialog activity that it
 * starts, the title, text and buttons shown, and the report that LocalReportSender writes to the
 * app's report directory. A report appears only some time after Send, so the first test polls with
 * Host.waitFor. Each lookup searches the report's CUSTOM_DATA for the test's own text instead of
 * counting files, since the directory can hold reports from other tests. The last test starts the
 * dialog directly with extras to check how the error kind picks the title and the message.
 */
package org.fennevel.videotoolbox.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.acra.CrashReportData;
import org.acra.ReportField;
import org.fennevel.videotoolbox.act.ErrorReportDialog;
import org.fennevel.videotoolbox.app.Host;
import org.fennevel.videotoolbox.app.LocalReportSender;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.EncodeJob;
import unnamed.ErrorKind;
import unnamed.MediaInfo;
import unnamed.ParseResult;
import unnamed.ViewIds3;

/**
 * Job 11: an error broadcast to ErrorReceiver, the dialog it opens, and the report kept by the
 * stand-in for ACRA's form server.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorReportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * One application serves both the broadcasts and the lookup of the report directory.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void renderJobErrorOpensReportFormAndSendKeepsReportWithJobAndComment() throws Exception {
		EncodeJob job = new EncodeJob();
		job.input = Host.video(tmp.getRoot(), "in.mp4", 1);
		job.arguments = new String[] { "-i", job.input.getPath(), "-vf", "transpose=1", "out.mp4" };
		// These settings are what the report's resolution, duration and codec lines are built
		// from, and codecDescription shows up as the audio codec.
		job.settings = new MediaInfo();
		job.settings.width = 320;
		job.settings.height = 240;
		job.settings.durationMicros = 1000000;
		job.settings.codecName = "mpeg4";
		job.settings.codecDescription = "aac";
		// As RenderQueueService.handleError sends it.
		app.sendBroadcast(new Intent(app, ErrorReceiver.class)
				.putExtra("found_error", new ParseResult("Conversion failed!", true))
				.putExtra("RENDER_JOB", job));
		// Idling delivers the broadcast, and the receiver's startActivity can then be read from
		// Host.next.
		Host.idle();

		// follow starts the dialog activity from the receiver's intent, which carries the error
		// and the job on to it.
		ErrorReportDialog activity = (ErrorReportDialog) Host.follow(Host.next());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		String screen = Host.screen(activity);
		assertTrue(screen, screen.contains("Transcode error") && screen.contains("Conversion failed!")
				&& screen.contains("[button] Send report") && screen.contains("[button] Close"));
		((EditText) dialog.findViewById(ViewIds3.comments)).setText("rotating a clip");
		// Send report is the positive button, and it finishes the activity as well as handing on
		// the report with the typed comment.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertTrue(activity.isFinishing());

		// A one-element array lets the lambda keep the report it found for the checks below.
		String[] report = new String[1];
		assertTrue(Host.waitFor(() -> (report[0] = reportWith("rotating a clip")) != null, 20000));
		// Each detail is checked on its own, so a failure names the missing line and prints the
		// whole custom data.
		for (String detail : new String[] { "cmd = -i " + job.input.getPath() + " -vf transpose=1 out.mp4",
				"resolution = 320 x 240", "duration = " + job.settings.getDurationText(), "video codec = mpeg4", "audio codec = aac",
				"error = Conversion failed!" }) {
			assertTrue(detail + " in\n" + report[0], report[0].contains(detail));
		}
	}

	@Test
	public void unrecoverableErrorShowsPlainMessageAndCloseOnlyFinishes() throws Exception {
		// With false, the dialog offers only the message and Close, as the screen check below
		// asserts.
		app.sendBroadcast(new Intent(app, ErrorReceiver.class)
				.putExtra("found_error", new ParseResult("No space left on device", false)));
		Host.idle();
		ErrorReportDialog activity = (ErrorReportDialog) Host.follow(Host.next());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		String screen = Host.screen(activity);
		assertTrue(screen, screen.contains("No space left on device") && !screen.contains("Send report"));
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.idle();
		assertTrue(activity.isFinishing());
		// The half second and the second idle give a report that should not exist time to be
		// written before its absence is asserted.
		Thread.sleep(500);
		Host.idle();
		// Another test's report may still be on its way, so this error's own is looked for.
		assertEquals(null, reportWith("No space left on device"));
		// The error is still counted even though no report is sent, so this one error gives a
		// count of 1.
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("error_count", 0));
	}

	@Test
	public void errorKindPicksTitleAndMessage() {
		// With a kind, the title and message are built from the filename and codec extras instead
		// of from error_msg.
		assertEquals("Unsupported codec\nCan't open clip.avi,\nvp6 codec not currently supported.",
				formShown(new Intent().putExtra("error_type", ErrorKind.CODEC_UNSUPPORTED)
						.putExtra("error_msg", "unsupported").putExtra("filename", "clip.avi").putExtra("codec", "vp6")));
		// Without a kind, only this exact message has its own.
		assertTrue(formShown(new Intent().putExtra("error_msg", "Operation not permitted"))
				.startsWith("Operation not permitted\nError: \"Operation not permitted\""));
		// Any other message without a kind falls back to the general title with the message shown
		// as is.
		assertEquals("Transcode error\nOperation failed",
				formShown(new Intent().putExtra("error_msg", "Operation failed")));
	}

	/**
	 * Returns the title and the message joined by a newline, the form the assertions compare
	 * against.
	 */
	private static String formShown(Intent intent) {
		Host.start(ErrorReportDialog.class, intent);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		return org.robolectric.Shadows.shadowOf(dialog).getTitle() + "\n"
				+ ((android.widget.TextView) dialog.findViewById(ViewIds3.message)).getText();
	}

	private String reportWith(String text) {
		File[] reports = LocalReportSender.reportDir(app).listFiles();
		// listFiles gives null while the directory does not exist yet, which reads as no report.
		if (reports == null) return null;
		try {
			for (File report : reports) {
				CrashReportData data = new CrashReportData();
				data.load(new FileInputStream(report));
				// Only the custom data is searched, because the job details, the comment and the
				// error are all kept there.
				String custom = data.get(ReportField.CUSTOM_DATA);
				if (custom != null && custom.contains(text)) return custom;
			}
		} catch (java.io.IOException e) {
			// A report that cannot be read fails the test instead of counting as absent.
			throw new RuntimeException(e);
		}
		return null;
	}
}
