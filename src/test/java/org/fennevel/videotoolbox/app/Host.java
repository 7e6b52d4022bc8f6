package org.fennevel.videotoolbox.app;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.acra.ErrorReporter;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;
import com.android.vending.licenzing.LicenseCheckService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The part Android plays on a device and Robolectric does not: the install step (the data directory,
 * the licence server's stand-in), starting the intents the app asks for, handing results back and
 * idling the main looper. The start and the tests share it.
 */
public final class Host {

	public static final String DATA_DIR = "/data/data/org.fennevel.videotoolbox.app/";

	/** The application as Robolectric creates it (robolectric.properties), installed first. */
	// ACRA reads the running class's own @ReportsCrashes (it is not inherited): the app's, repeated,
	// without BUILD: ACRA's Build collector fails on the field Robolectric adds to android.os.Build,
	// and that failure drops the rest of the report (custom data included).
	@ReportsCrashes(formKey = "YOUR_FORM_KEY", mode = ReportingInteractionMode.SILENT, customReportContent = {
			ReportField.REPORT_ID, ReportField.APP_VERSION_NAME, ReportField.PACKAGE_NAME,
			ReportField.ANDROID_VERSION, ReportField.USER_CRASH_DATE, ReportField.STACK_TRACE,
			ReportField.CUSTOM_DATA })
	public static class App extends VideoToolboxFullVersion {
		@Override
		public void onCreate() {
			new File(DATA_DIR).mkdirs();
			shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(LicenseCheckService.name(this)), LicenseCheckService.name(this), new LicenseCheckService().onBind(null));
			super.onCreate();
			// ACRA's form server is not to be had: reports are kept on this machine instead.
			ErrorReporter.getInstance().setReportSender(new LocalReportSender(this));
		}
	}

	private Host() {
	}

	/** Starts an activity as the launcher or `am start` would, then lets its posted work run. */
	public static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
		Intent start = intent == null ? new Intent() : new Intent(intent);
		start.setClass(RuntimeEnvironment.getApplication(), activityClass);
		T activity = Robolectric.buildActivity(activityClass, start).setup().get();
		idle();
		return activity;
	}

	/** Starts the activity an intent of the app names. */
	@SuppressWarnings("unchecked")
	public static Activity follow(Intent intent) throws ClassNotFoundException {
		return start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
	}

	public static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Presses a dialog button; the dialog hands the press to its listener through the looper. */
	public static void click(android.app.AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds (work on other threads posts back to it). */
	public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			idle();
			if (condition.getAsBoolean()) return true;
			if (System.currentTimeMillis() > end) return false;
			Thread.sleep(20);
		}
	}

	/** Hands the result of a finished activity back to the one that started it for a result. */
	public static void returnResult(Activity caller, Intent started, Activity finished) {
		ShadowActivity shadow = shadowOf(finished);
		shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
		idle();
	}

	/**
	 * Opens the screen the caller started for a result, waits until it finishes (a probe runs on
	 * ffmpeg) and hands its result back; returns the intent the caller started.
	 */
	public static Intent answer(Activity caller) throws Exception {
		Intent started = next();
		Activity answering = follow(started);
		if (!waitFor(answering::isFinishing, 30000)) throw new AssertionError("still open: " + started);
		returnResult(caller, started, answering);
		return started;
	}

	/** What a person sees: the title, the texts and buttons shown, the latest toast and a dialog on top. */
	public static String screen(Activity activity) {
		StringBuilder out = new StringBuilder("screen: " + activity.getClass().getSimpleName()
				+ (activity.isFinishing() ? " (finishing)" : "") + "\ntitle: " + activity.getTitle() + "\n");
		describe(activity.getWindow().getDecorView(), out);
		String toast = ShadowToast.getTextOfLatestToast();
		if (toast != null) out.append("toast: ").append(toast).append('\n');
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			out.append("dialog:\n");
			describe(dialog.getWindow().getDecorView(), out);
		}
		return out.toString();
	}

	private static void describe(View view, StringBuilder out) {
		if (!view.isShown()) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String kind = view instanceof CheckBox ? "[check box] " : view instanceof Button ? "[button] " : "  ";
			out.append(kind).append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), out);
		}
	}

	/** A real small video (test picture and tone) made with Debian's ffmpeg. */
	public static File video(File dir, String name, int seconds) throws Exception {
		File file = new File(dir, name);
		Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y",
				"-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=320x240:rate=25",
				"-f", "lavfi", "-i", "sine=duration=" + seconds,
				"-c:v", "mpeg4", "-c:a", "aac", "-shortest", file.getPath())
				.redirectErrorStream(true).start();
		if (ffmpeg.waitFor() != 0) throw new IllegalStateException(new String(ffmpeg.getInputStream().readAllBytes()));
		return file;
	}
}
