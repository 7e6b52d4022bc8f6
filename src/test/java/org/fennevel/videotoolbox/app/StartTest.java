package org.fennevel.videotoolbox.app;

import static org.junit.Assert.assertTrue;

import java.io.File;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.fennevel.videotoolbox.app.act.StartingMessageActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher activity, or with -Dstart.activity=CLASS (and -Dstart.data=FILE) another
 * activity of the manifest with a file as its data, like `am start`. Prints what the screen shows,
 * then follows the app's own screens that it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		String name = System.getProperty("start.activity", StartingMessageActivity.class.getName());
		String data = System.getProperty("start.data", "");
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		if (!data.isEmpty()) intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(data).getAbsoluteFile()));
		Activity activity = Host.start((Class<? extends Activity>) Class.forName(name), intent);
		String screen = Host.screen(activity);
		System.out.println(screen);
		for (Intent started = Host.next(); started != null; started = Host.next()) {
			System.out.println("started: " + started);
			// The app's own screens open as on a device; one that returns a result hands it back.
			if (started.getComponent() == null) continue;
			Activity next = Host.follow(started);
			if (Host.waitFor(next::isFinishing, 5000)) {
				Host.returnResult(activity, started, next);
			} else {
				activity = next;
			}
			System.out.println(Host.screen(activity));
		}
		if (activity instanceof StartingMessageActivity) assertTrue(screen, screen.contains("[button] OK"));
	}
}
