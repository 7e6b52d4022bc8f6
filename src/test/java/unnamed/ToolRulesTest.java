package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The rules the editing tools rest on: trim bounds, resize steps that keep the ratio, the bitrate
 * fields, and the size a rotation gives the output.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolRulesTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ArrayList<Effect> changed = new ArrayList<Effect>();
	private final EffectCallback callback = new EffectCallback() {
		public void onEffectChanged(Effect effect) {
			changed.add(effect);
		}
	};

	private static MediaInfo video(int width, int height, int seconds) {
		MediaInfo info = new MediaInfo();
		info.width = width;
		info.height = height;
		info.durationMicros = seconds * 1000000L;
		info.baseFrameRate = 25;
		return info;
	}

	private static AlertDialog press(int button) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
		return dialog;
	}

	@Test
	public void trimStaysWithinTheVideo() {
		TrimEffect trim = new TrimEffect();
		trim.updateFrom(video(320, 240, 10));
		trim.setStartTime(activity, 12);
		assertEquals(9, trim.startTime, 0);
		trim.setEndTime(activity, 15);
		assertEquals(10, trim.endTime, 0);
		trim.setEndTime(activity, 5);
		assertEquals(10, trim.endTime, 0);
		trim.setStartTime(activity, 5.7f);
		trim.setEndTime(activity, 8.129f);
		assertEquals(Arrays.asList("-ss", "5", "-t", "2.42"), Arrays.asList(trim.getArgs()));
		// A shorter video cuts a kept range to its length.
		trim.setupFrom(video(320, 240, 6));
		assertEquals(6, trim.endTime, 0);
		assertEquals(5.7f, trim.startTime, 0);
		// Rounding carries into the minutes.
		assertEquals("0:01:00", new TimeCode(59.6).toString());
	}

	@Test
	public void resizeStepsKeepTheRatio() {
		ResizeTool resize = new ResizeTool();
		resize.updateFrom(video(320, 240, 4));
		resize.applyTo(activity, callback);
		resize.incrementButton.performClick();
		assertEquals("328 x 246", resize.describe());
		resize.decrementButton.performClick();
		resize.decrementButton.performClick();
		assertEquals("312 x 234", resize.describe());
		// A typed width takes the nearest even size of the same ratio.
		resize.widthField.setText("100");
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("104 x 78", resize.describe());
		// With no smaller size of the ratio the search falls back to the smallest one.
		assertEquals(new AspectRatio(32, 18), AspectRatioUtil.floorRatio(new AspectRatio(16, 9), 10, 0, 2));
		// Unlocked, a typed height is taken as it is.
		resize.applyTo(activity, callback);
		((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(ViewIds3.locked).performClick();
		resize.heightField.setText("90");
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("-s", "104x90"), Arrays.asList(resize.getArgs()));
		assertEquals(2, changed.size());
	}

	@Test
	public void bitrateFieldsAreReadInKilobits() {
		MediaInfo info = video(320, 240, 4);
		info.videoBitrate = 500 * 1024;
		BitrateTool bitrate = new BitrateTool();
		bitrate.updateFrom(info);
		bitrate.applyTo(activity, callback);
		assertEquals("500", bitrate.videoField.getText().toString());
		assertEquals("N/A", bitrate.audioField.getText().toString());
		bitrate.videoField.setText("256");
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(256 * 1024, bitrate.videoBitrate);
		assertEquals(0, bitrate.audioBitrate);
		// Too low is raised to 2 kb/s; text that is no number gives the video's own bitrate.
		bitrate.applyTo(activity, callback);
		bitrate.videoField.setText("1");
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(2048, bitrate.videoBitrate);
		bitrate.applyTo(activity, callback);
		bitrate.videoField.setText("fast");
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(500 * 1024, bitrate.videoBitrate);
		// Cancel puts back what the dialog opened with.
		bitrate.applyTo(activity, callback);
		bitrate.setVideoBitrate(64 * 1024);
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(500 * 1024, bitrate.videoBitrate);
		assertEquals(Arrays.asList("-vb", "" + 500 * 1024, "-bt", "999999k"), Arrays.asList(bitrate.getArgs()));
	}

	@Test
	public void rotationTurnsTheOutputSize() throws Exception {
		MediaInfo info = video(320, 240, 4);
		RotateTool rotate = new RotateTool();
		ArrayList<Effect> tools = new ArrayList<Effect>(Arrays.asList(rotate, new HorizontalFlipTool()));
		String args = String.join(" ", FfmpegCommandBuilder.buildCommand("in.mp4", "out.mp4", tools, info, false, false));
		assertTrue(args, args.contains("-vf [in] transpose=1 [rotate]; [rotate] hflip [hflip]; [hflip] null [out]"));
		assertTrue(args, args.contains("-aspect 3:4"));
		// 270 degrees clockwise, chosen in the dialog, is a quarter turn back.
		rotate.applyTo(activity, callback);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((Spinner) dialog.findViewById(ViewIds3.degrees)).setSelection(2);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("transpose=2 [rotate]; [rotate]", rotate.getArgs());
		// A half turn keeps the size, also after a resize.
		rotate.rotation = Rotation.DEGREES_180;
		tools = new ArrayList<Effect>(Arrays.asList(rotate, new ResizeTool(160, 120)));
		args = String.join(" ", FfmpegCommandBuilder.buildCommand("in.mp4", "out.mp4", tools, info, false, false));
		assertTrue(args, args.contains("hflip, vflip") && args.contains("-s 160x120") && args.contains("-aspect 4:3"));
	}
}
