/*
 * Covers the render queue screen as opened from the render notification, checked against the
 * static queue held by RenderQueueService. Renders started through RenderTest run in the
 * background, so each test polls jobs() with Host.waitFor until the queue reaches the expected
 * state, and only then opens the screen. The screen shows its list inside an AlertDialog, and rows
 * are built from its adapter. In one test the row button cancels running and queued jobs; in
 * another it opens a popup menu whose entries are matched by title. freshQueue runs before each
 * test, so jobs left by an earlier test cannot appear.
 */
package org.fennevel.videotoolbox.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.fennevel.videotoolbox.app.Host;
import org.fennevel.videotoolbox.service.RenderQueueService;
import org.fennevel.videotoolbox.service.RenderTest;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.RenderJob;
import unnamed.RenderState;
import unnamed.ResizeTool;
import unnamed.ViewIds;

/**
 * Job 9: the queue screen, opened from the render notification, lists the jobs with their status,
 * clears finished ones, cancels running and queued ones, and its row menu starts its intents.
 */
@RunWith(RobolectricTestRunner.class)
public class RenderQueueActivityTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void freshQueue() {
		// Resets the queue through RenderTest, so this class starts from the same empty queue as
		// that one.
		new RenderTest().freshQueue();
	}

	@Test
	public void listsTheFinishedRenderAndClearsIt() throws Exception {
		EditVideo editor = RenderTest.editor(Host.video(tmp.getRoot(), "clip.mp4", 2), false);
		RenderTest.render(editor, null);
		// Waits up to 60 seconds for the single job to reach FINISHED.
		assertTrue(Host.waitFor(() -> jobs().size() == 1 && jobs().get(0).state == RenderState.FINISHED, 60000));

		RenderQueueActivity queue = openFromNotification();
		String screen = Host.screen(queue);
		assertTrue(screen, screen.contains("clip_edited.mp4") && screen.contains("Done!  Rendered"));
		// The positive button clears finished jobs; with none left, the screen finishes.
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertTrue(queue.isFinishing());
		assertTrue(jobs().isEmpty());
	}

	@Test
	public void cancelStopsTheRunningAndTheQueuedJob() throws Exception {
		// A 60-second clip keeps the first render running long enough for the second one to wait
		// as Queued.
		EditVideo editor = RenderTest.editor(Host.video(tmp.getRoot(), "long.mp4", 60), false);
		File first = RenderTest.render(editor, null);
		File second = RenderTest.render(editor, "second");
		assertTrue(Host.waitFor(() -> jobs().size() == 2 && jobs().get(0).percentDone > 0, 60000));

		RenderQueueActivity queue = openFromNotification();
		// The adapter is refreshed so that the running job's percentage shows in the rows read
		// below.
		RenderQueueActivity.getJobsAdapter(queue).notifyDataSetChanged();
		String screen = Host.screen(queue);
		assertTrue(screen, screen.contains("Queued") && screen.contains("% "));
		// Row 0 is the running job, and its button cancels it.
		row(queue, 0).findViewById(ViewIds.button).performClick();
		Host.idle();
		// The next job starts at once; it is stopped once its ffmpeg is under way.
		assertTrue(Host.waitFor(() -> jobs().size() == 1 && jobs().get(0).percentDone > 0, 60000));
		row(queue, 0).findViewById(ViewIds.button).performClick();
		Host.idle();
		assertTrue(queue.isFinishing());
		assertTrue(jobs().isEmpty());
		// The pause gives the cancelled work time to end before the output files and child
		// processes are checked.
		Thread.sleep(1000);
		Host.idle();
		assertFalse(first.exists());
		assertFalse(second.exists());
		// No child process of the test JVM may remain, which covers any ffmpeg started by either
		// job.
		assertEquals("ffmpeg runs left", 0, ProcessHandle.current().children().count());
	}

	@Test
	public void rowMenusStartTheirIntents() throws Exception {
		EditVideo editor = RenderTest.editor(Host.video(tmp.getRoot(), "clip.mp4", 1), false);
		File output = RenderTest.render(editor, null);
		assertTrue(Host.waitFor(() -> jobs().size() == 1 && jobs().get(0).state == RenderState.FINISHED, 60000));
		// A width of 161 makes the second render fail, leaving one FINISHED job and one FAILED
		// job.
		editor.onToolBoxClick(new ResizeTool(161, 120));
		RenderTest.render(editor, "odd");
		assertTrue(Host.waitFor(() -> jobs().size() == 2 && jobs().get(1).state == RenderState.FAILED, 60000));
		// Drains every intent started so far, so that later Host.next calls see only what the menu
		// actions start.
		while (Host.next() != null) {
		}
		// One player is installed.
		Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(output), "video/*");
		ResolveInfo player = new ResolveInfo();
		player.activityInfo = new ActivityInfo();
		player.activityInfo.packageName = "org.example.player";
		player.activityInfo.name = "Player";
		player.nonLocalizedLabel = "Player";
		// Registering one player for the view intent gives Play a single app to offer.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, player);

		RenderQueueActivity queue = openFromNotification();
		// Sorted: the failed job's start is the later one.
		assertEquals(RenderState.FAILED, RenderQueueActivity.getJobsAdapter(queue).getItem(0).state);
		// Row 1 is the finished render, since the failed job sorts first.
		choose(queue, 1, "Play");
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
		Intent played = Host.next();
		assertEquals("org.example.player", played.getPackage());
		assertEquals(Uri.fromFile(output), played.getData());
		choose(queue, 1, "Share");
		assertEquals(ShareVideo.class.getName(), Host.next().getComponent().getClassName());
		choose(queue, 1, "Info");
		// The output path only shows in the info dialog after Host.answer.
		Host.answer(queue);
		assertTrue(Host.screen(queue).contains(output.getAbsolutePath()));
		// Leaving the screen drops the info dialog and keeps the queue's; coming back shows the queue.
		AlertDialog info = dialog();
		queue.onPause();
		assertFalse(info.isShowing());
		assertTrue(RenderQueueActivity.getQueueDialog(queue).isShowing());
		queue.onResume();
		// The wait passes only once a dialog other than the info one is showing again.
		assertTrue(Host.waitFor(() -> dialog() != info && dialog().isShowing(), 10000));

		choose(queue, 0, "Report");
		Intent report = Host.next();
		assertEquals(ErrorReportDialog.class.getName(), report.getComponent().getClassName());
		// The service list keeps start order, so the failed job is its index 1, while the sorted
		// screen shows it at row 0.
		assertEquals(jobs().get(1).errorMessage, report.getStringExtra("error_msg"));
		choose(queue, 0, "Email");
		Intent mail = Host.next();
		assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
		assertTrue(((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
				.contains(jobs().get(1).errorMessage));
		choose(queue, 0, "Clear");
		// Clear removes only the failed job and keeps the finished one.
		assertEquals(1, jobs().size());
	}

	/** Opens the screen as the notification does and lets the service send it the queue. */
	private static RenderQueueActivity openFromNotification() throws Exception {
		// Notification id 1 is the render notification; its content intent is followed as a tap
		// would follow it.
		Notification shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
		RenderQueueActivity queue = (RenderQueueActivity) Host.follow(shadowOf(shown.contentIntent).getSavedIntent());
		// The queue dialog appears only after the service answers, so the helper waits for it
		// before returning.
		assertTrue(Host.waitFor(() -> dialog() != null && dialog().isShowing(), 10000));
		return queue;
	}

	private static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static ArrayList<RenderJob> jobs() {
		// renderQueue is null until the service creates it, and an empty list is returned in that
		// case.
		return RenderQueueService.renderQueue == null ? new ArrayList<RenderJob>() : RenderQueueService.renderQueue.getJobs();
	}

	private static View row(RenderQueueActivity queue, int position) {
		// Builds a fresh row view from the adapter, with the dialog's list as parent, so that its
		// button acts on that position.
		return RenderQueueActivity.getJobsAdapter(queue).getView(position, null, dialog().getListView());
	}

	/** Opens the row's menu and picks the action with this title. */
	private static void choose(RenderQueueActivity queue, int position, String title) {
		row(queue, position).findViewById(ViewIds.button).performClick();
		// The row menu is a PopupWindow; its entries sit in the tracks group, and each is labelled
		// by its tv_title text.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ViewGroup tracks = (ViewGroup) popup.getContentView().findViewById(ViewIds.tracks);
		for (int i = 0; i < tracks.getChildCount(); i++) {
			View item = tracks.getChildAt(i);
			if (((TextView) item.findViewById(ViewIds.tv_title)).getText().equals(title)) {
				item.performClick();
				Host.idle();
				return;
			}
		}
		// No entry carries this title, so the test fails with the title as its message.
		throw new AssertionError(title);
	}
}
