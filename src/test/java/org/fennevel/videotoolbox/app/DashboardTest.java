/*
 * Drives the first-run message and the full-version dashboard through Host, with the static
 * licence flags forced open before each test so nothing waits on the licence answer. Each test
 * starts an activity, clicks its views or dialog buttons, and reads the intents it started from
 * Host.next, which hands them back one at a time in the order they were started. Preferences
 * persist across starts within a test, so the first_run value the test writes decides whether the
 * rate item and the rate prompt appear.
 */
package org.fennevel.videotoolbox.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import org.fennevel.common.act.About;
import org.fennevel.videotoolbox.act.EditVideo;
import org.fennevel.videotoolbox.act.Settings;
import org.fennevel.videotoolbox.act.ShareVideo;
import org.fennevel.videotoolbox.app.act.FullVersionDashboard;
import org.fennevel.videotoolbox.app.act.StartingMessageActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

/** Jobs 1 and 3: the first-run message, then the dashboard behind the licence gate. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	@Before
	public void licensedByTheTest() {
		// Idling first lets the answer posted during the application's start arrive now, so it
		// cannot overwrite the two flags set below.
		Host.idle(); // the stand-in's refusal arrives first
		// Both flags are static, so every activity started in this test sees them.
		VideoToolboxFullVersion.licensed = true;
		VideoToolboxFullVersion.licenseCheckPending = false;
	}

	/**
	 * A null intent makes Host.start build a plain explicit one, and Host.start idles afterwards,
	 * so dialogs posted at start are already showing.
	 */
	private static FullVersionDashboard dashboard() {
		return Host.start(FullVersionDashboard.class, null);
	}

	/**
	 * With no dialog shown this returns null, and the cast fails on a dialog that is not an
	 * AlertDialog.
	 */
	private static AlertDialog latest() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void firstRunMessageOpensTheDashboardAndATickTurnsItOff() throws Exception {
		StartingMessageActivity message = Host.start(StartingMessageActivity.class, null);
		// The tick must come before OK, because it is what makes the second start below skip the
		// message.
		message.findViewById(R.id.check_box).performClick();
		message.findViewById(R.id.ok_button).performClick();
		Intent next = Host.next();
		assertEquals(FullVersionDashboard.class.getName(), next.getComponent().getClassName());
		assertTrue(message.isFinishing());
		// Following the intent really starts the dashboard, and its main view is visible only
		// because the flags say licensed.
		assertEquals(View.VISIBLE, Host.follow(next).findViewById(R.id.dashboard).getVisibility());

		StartingMessageActivity again = Host.start(StartingMessageActivity.class, null);
		// The stored tick makes the message finish at once and go straight on to the dashboard.
		assertTrue(again.isFinishing());
		assertEquals(FullVersionDashboard.class.getName(), Host.next().getComponent().getClassName());
	}

	@Test
	public void buttonsOpenTheirScreens() {
		FullVersionDashboard dashboard = dashboard();
		assertEquals(View.GONE, dashboard.findViewById(R.id.loading).getVisibility());
		dashboard.findViewById(R.id.home_btn_edit).performClick();
		assertEquals(EditVideo.class.getName(), Host.next().getComponent().getClassName());
		dashboard.findViewById(R.id.home_btn_share).performClick();
		assertEquals(ShareVideo.class.getName(), Host.next().getComponent().getClassName());
		dashboard.findViewById(R.id.home_btn_video).performClick();
		assertEquals("http://www.youtube.com/watch?v=KTMKG8e7rMQ", Host.next().getDataString());
		dashboard.findViewById(R.id.home_btn_purchase).performClick();
		// Purchase only opens a confirming dialog, and the market intent starts only from its
		// positive button.
		Host.click(latest(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=org.fennevel.videotoolbox.trial", Host.next().getDataString());
	}

	@Test
	public void withoutAMarketAppTheToastSaysSo() {
		FullVersionDashboard dashboard = dashboard();
		// checkActivities(true) makes starting an intent that no activity handles throw, as on a
		// device without the store app, and the dashboard answers that with the toast checked
		// below.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		dashboard.findViewById(R.id.home_btn_purchase).performClick();
		Host.click(latest(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("No Android Market app found.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuOffersRateOnlyAfterTwoDays() {
		FullVersionDashboard dashboard = dashboard();
		RoboMenu menu = new RoboMenu(dashboard);
		dashboard.onCreateOptionsMenu(menu);
		// The rate item is left out while first_run is not old enough.
		assertNull(menu.findItem(R.id.rate));
		dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.about));
		assertEquals(About.class.getName(), Host.next().getComponent().getClassName());
		dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.settings));
		assertEquals(Settings.class.getName(), Host.next().getComponent().getClassName());

		// first_run is kept in seconds, so three days back is now/1000 − 259200, past the two-day
		// limit.
		PreferenceManager.getDefaultSharedPreferences(dashboard).edit()
				.putLong("first_run", System.currentTimeMillis() / 1000 - 3 * 24 * 3600).commit();
		// A fresh menu is built because the items are decided when onCreateOptionsMenu runs, so
		// the first menu keeps no rate item.
		RoboMenu later = new RoboMenu(dashboard);
		dashboard.onCreateOptionsMenu(later);
		dashboard.onOptionsItemSelected(later.findItem(R.id.rate));
		assertEquals("market://details?id=org.fennevel.videotoolbox.app", Host.next().getDataString());
	}

	@Test
	public void startShowsTheNewsOnceThenTheRatePromptWhenDue() {
		dashboard();
		AlertDialog news = latest();
		assertEquals("What's new", shadowOf(news).getTitle().toString());
		Host.click(news, DialogInterface.BUTTON_POSITIVE);
		// Clearing the latest dialog makes the null below prove that the second start showed
		// nothing.
		ShadowDialog.reset();
		dashboard();
		assertNull(ShadowDialog.getLatestDialog());

		// This goes through the application's context and reaches the same default preferences the
		// dashboard reads.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putLong("first_run", System.currentTimeMillis() / 1000 - 3 * 24 * 3600).commit();
		dashboard();
		AlertDialog rate = latest();
		assertEquals("Please rate", shadowOf(rate).getTitle().toString());
		// The neutral button stops the prompt on the next start without setting has_rated, as the
		// last two asserts show.
		Host.click(rate, DialogInterface.BUTTON_NEUTRAL);
		ShadowDialog.reset();
		dashboard();
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getBoolean("has_rated", false));
	}
}
