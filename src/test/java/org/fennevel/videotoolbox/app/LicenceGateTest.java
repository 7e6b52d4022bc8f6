/*
 * Checks the licence gate of the dashboard and the editor while the bound licence service answers
 * with a refusal. Before each test the static flags are reset to unlicensed and pending and the
 * dashboard's retry is turned off, so only the answer delivered when the looper idles decides what
 * shows. The tests idle explicitly between starting an activity and reading the Unlicensed dialog,
 * because the answer reaches the activity through the main looper.
 */
package org.fennevel.videotoolbox.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.fennevel.videotoolbox.app.act.EditVideoFull;
import org.fennevel.videotoolbox.app.act.FullVersionDashboard;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: the licence check through the stand-in server, which always refuses. */
@RunWith(RobolectricTestRunner.class)
public class LicenceGateTest {

	@Before
	public void fresh() {
		// The licence state is static and outlives a test; the app's own check is still on its way.
		VideoToolboxFullVersion.licensed = false;
		VideoToolboxFullVersion.licenseCheckPending = true;
		FullVersionDashboard.setRetryEnabled(false);
	}

	private static AlertDialog unlicensed() {
		// The cast fails if no AlertDialog was shown, which fails the test just as the asserts
		// would.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Unlicensed", shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	@Test
	public void refusedLicenceShowsUnlicensedAndRecheckAsksAgain() throws Exception {
		FullVersionDashboard dashboard = startDashboard();
		// Before idling, the answer is still queued: the loading view shows and the dashboard
		// stays hidden.
		assertEquals(View.VISIBLE, dashboard.findViewById(R.id.loading).getVisibility());
		assertEquals(View.GONE, dashboard.findViewById(R.id.dashboard).getVisibility());
		// Idling delivers the refusal, which clears pending and leaves licensed false.
		Host.idle();
		assertFalse(VideoToolboxFullVersion.licenseCheckPending);
		assertFalse(VideoToolboxFullVersion.licensed);
		AlertDialog first = unlicensed();
		assertEquals("Recheck", first.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

		Host.click(first, DialogInterface.BUTTON_POSITIVE);
		AlertDialog second = unlicensed();
		// Recheck dismisses the first dialog, and the next refusal shows a new one rather than
		// reusing it.
		assertNotSame(first, second);
		assertFalse(VideoToolboxFullVersion.licensed);
		// After a recheck the next Recheck waits for its countdown of 11 seconds.
		View recheck = second.getButton(DialogInterface.BUTTON_POSITIVE);
		assertFalse(recheck.isEnabled());
		// 15000 ms leaves 4 s above the 11 s countdown, and waitFor keeps idling the looper so the
		// countdown's posted steps can run.
		assertTrue(Host.waitFor(recheck::isEnabled, 15000));
	}

	@Test
	public void okClosesTheDashboard() {
		FullVersionDashboard dashboard = startDashboard();
		Host.idle();
		// The negative button both dismisses the dialog and finishes the dashboard behind it.
		Host.click(unlicensed(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(unlicensedShowing());
		assertTrue(dashboard.isFinishing());
	}

	@Test
	public void withoutNetworkTheReasonSaysSo() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the app learns there is no connection, and the reason view
		// then says so.
		shadowOf(cm).setActiveNetworkInfo(null);
		startDashboard();
		Host.idle();
		TextView reason = unlicensed().findViewById(R.id.reason);
		assertEquals("Couldn't connect to the internet.", reason.getText().toString());
	}

	@Test
	public void editorIsGatedTheSameWay() {
		Host.idle();
		// Host.start idles after creating the editor, so the refusal has already arrived when
		// unlicensed() looks.
		EditVideoFull editor = Host.start(EditVideoFull.class, null);
		unlicensed();
		assertEquals(View.GONE, editor.findViewById(R.id.screen).getVisibility());

		// Setting the static flag is enough for a new editor to show its screen and hide loading.
		VideoToolboxFullVersion.licensed = true;
		EditVideoFull licensed = Host.start(EditVideoFull.class, null);
		assertEquals(View.VISIBLE, licensed.findViewById(R.id.screen).getVisibility());
		assertEquals(View.GONE, licensed.findViewById(R.id.loading).getVisibility());
	}

	private static boolean unlicensedShowing() {
		return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
	}

	/** The dashboard as the start opens it, before the licence answer has arrived. */
	private static FullVersionDashboard startDashboard() {
		// It is built directly rather than through Host.start, so the looper is not idled and the
		// licence answer stays queued.
		return org.robolectric.Robolectric.buildActivity(FullVersionDashboard.class,
				new Intent(RuntimeEnvironment.getApplication(), FullVersionDashboard.class)).setup().get();
	}
}
