/*
 * Exercises the video editor on a generated four-second clip. It covers the probe, adding Trim and
 * Resize through their dialogs, building the ffmpeg argument list from the used tools, surviving a
 * saved-state rebuild, and removing tools again. The tool box and the used list share seven tools
 * between them, so each add lowers the box count by one and each removal raises it. Small helpers
 * find a tool by its name id, press dialog buttons and set the trim picker's seconds. Each helper
 * runs Host.idle so that posted work completes before the next assertion.
 */
package org.fennevel.videotoolbox.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;

import org.fennevel.videotoolbox.app.Host;
import org.fennevel.videotoolbox.view.TimeNumberPicker;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Effect;
import unnamed.FfmpegCommandBuilder;
import unnamed.MediaInfo;
import unnamed.StringIds2;
import unnamed.ViewIds3;

/**
 * Job 6: a probed video in the editor, Trim and Resize added through their dialogs, the used list,
 * the summary, the command built from the used tools, and Clear all.
 */
@RunWith(RobolectricTestRunner.class)
public class EditVideoTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void toolsAddedThroughDialogsMakeTheCommand() throws Exception {
		File video = Host.video(tmp.getRoot(), "clip.mp4", 4);
		EditVideo editor = Host.start(EditVideo.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(video)));
		// After Host.answer the editor holds its probed info; the generated clip is 320 pixels
		// wide.
		Host.answer(editor);
		MediaInfo info = EditVideo.getVideoInfo(editor);
		assertEquals(320, info.width);

		GridView box = (GridView) editor.findViewById(ViewIds3.tool_box);
		assertEquals(7, box.getCount());
		tap(box, StringIds2.Trim);
		AlertDialog trim = latestDialog();
		pickSeconds(trim, ViewIds3.start_time, 1);
		pickSeconds(trim, ViewIds3.end_time, 3);
		// Start 1 s and end 3 s become -ss 1 and -t 2.0 below, since the duration is end minus
		// start: 3 - 1 = 2.
		press(trim, DialogInterface.BUTTON_POSITIVE);

		tap(box, StringIds2.Resize);
		AlertDialog resize = latestDialog();
		((EditText) resize.findViewById(ViewIds3.width)).setText("160");
		// Only the width is typed; with a 320x240 source the locked height becomes 160 × 240 / 320
		// = 120.
		press(resize, DialogInterface.BUTTON_POSITIVE);

		GridView usedGrid = (GridView) editor.findViewById(ViewIds3.tools_used);
		ArrayList<Effect> used = EditVideo.getToolsUsedAdapter(editor).getItems();
		assertEquals(2, used.size());
		// Two of the seven tools have moved to the used list, leaving five in the box.
		assertEquals(5, box.getCount());
		// The command is only built here, not run, so the output path needs no file behind it.
		String args = String.join(" ", FfmpegCommandBuilder.buildCommand(video.getPath(),
				new File(tmp.getRoot(), "clip_edited.mp4").getPath(), used, info, false, false));
		// The trim options come before -i, so they apply to the input.
		assertTrue(args, args.contains("-ss 1 -t 2.0 -i " + video.getPath()));
		// The lock keeps the video's 4:3, so the typed width brings its height.
		assertTrue(args, args.contains("-s 160x120") && args.contains("-aspect 4:3"));

		// A configuration change keeps the used tools.
		Bundle saved = new Bundle();
		editor.onSaveInstanceState(saved);
		// Rebuilding from the saved bundle with the same intent mimics a configuration change; the
		// list comparison relies on Effect equality holding after the round trip through the
		// bundle.
		EditVideo again = Robolectric.buildActivity(EditVideo.class, editor.getIntent()).setup(saved).get();
		assertEquals(used, EditVideo.getToolsUsedAdapter(again).getItems());

		// A used tool's summary shows its values; Remove puts it back in the tool box.
		usedGrid.performItemClick(null, 0, 0);
		Host.idle();
		String screen = Host.screen(editor);
		assertTrue(screen, screen.contains("0:00:01 to 0:00:03"));
		// The negative button closes the Trim summary without changing anything.
		press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
		usedGrid.performItemClick(null, 1, 0);
		Host.idle();
		screen = Host.screen(editor);
		assertTrue(screen, screen.contains("160 x 120") && screen.contains("[button] Remove"));
		// The neutral button is the Remove shown in the Resize summary.
		press(latestDialog(), DialogInterface.BUTTON_NEUTRAL);
		// Resize, at position 1, is removed, so Trim stays in the used list and the box grows from
		// 5 to 6.
		assertEquals(1, usedGrid.getCount());
		assertEquals(6, box.getCount());

		// Clear all asks first, then puts every tool back.
		editor.findViewById(ViewIds3.clear_all).performClick();
		Host.idle();
		screen = Host.screen(editor);
		assertTrue(screen, screen.contains("Reset all tools used?"));
		// Confirming empties the used grid and refills the box to all seven tools.
		press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, usedGrid.getCount());
		assertEquals(7, box.getCount());
	}

	/**
	 * Finds the tool by its name resource id rather than by position, since positions shift as
	 * tools move between the box and the used list; fails the test when no tool matches.
	 */
	private static void tap(GridView grid, int toolName) {
		for (int i = 0; i < grid.getCount(); i++) {
			if (((Effect) grid.getItemAtPosition(i)).nameId == toolName) {
				grid.performItemClick(null, i, i);
				Host.idle();
				return;
			}
		}
		throw new AssertionError("no tool " + toolName);
	}

	private static AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * Clicks the dialog's button, then runs pending main-thread work so that the click's effects
	 * can be seen.
	 */
	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		Host.idle();
	}

	/** Opens the time picker of one end of the trim and sets its seconds. */
	private static void pickSeconds(AlertDialog trim, int display, int seconds) {
		// Clicking the start or end display opens a separate picker dialog, which then becomes the
		// latest dialog.
		trim.findViewById(display).performClick();
		Host.idle();
		AlertDialog picker = latestDialog();
		((TimeNumberPicker) picker.findViewById(ViewIds3.seconds)).setValue(seconds);
		press(picker, DialogInterface.BUTTON_POSITIVE);
	}
}
