/*
 * Drives the theme and news settings, the About page and the add-on screens through Robolectric,
 * and checks both what they show and what they store. Each test starts its activity with
 * Host.start, acts on views or preferences, runs queued main-thread work with Host.idle, and reads
 * started intents back from Host.next. Settings are written to storage and outlive one activity
 * instance within a test. Several tests therefore start a screen a second time, to show that a
 * choice is read back from storage rather than kept in the first instance.
 */
package org.fennevel.common.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.webkit.WebView;
import android.widget.GridView;

import org.fennevel.videotoolbox.act.ShareVideo;
import org.fennevel.videotoolbox.app.Host;
import org.fennevel.videotoolbox.app.act.FullVersionDashboard;
import org.fennevel.videotoolbox.app.act.FullVersionSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;
import unnamed.ThemeColor;
import unnamed.ViewIds;
import unnamed.ViewIds2;

/**
 * Jobs 12-14: the theme and news settings, the About page and its menu, the common add-on
 * dashboard and starting message.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {

	@Test
	public void themePickedFromTheListIsShownStoredAndKept() {
		FullVersionSettings settings = Host.start(FullVersionSettings.class, null);
		ListPreference theme = (ListPreference) settings.findPreference("theme");
		assertEquals("Blue", theme.getSummary());

		// Row 0 of the preference list is the theme entry, so the click opens its choice dialog;
		// item 1 of that dialog must be Green, as the summary check below shows.
		settings.getListView().performItemClick(null, 0, 0);
		AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(list).clickOnItem(1);
		// The pick closes the list through a post to its window, which Robolectric does not run.
		list.dismiss();
		Host.idle();
		assertEquals("Green", theme.getSummary());
		assertEquals(ThemeColor.GREEN, ThemeColor.getCurrentTheme(settings));

		// A second, fresh instance must read Green from storage; checking both summary and value
		// means a summary left in memory cannot pass alone.
		ListPreference again = (ListPreference) Host.start(FullVersionSettings.class, null).findPreference("theme");
		assertEquals("Green", again.getSummary());
		assertEquals("Green", again.getValue());
	}

	@Test
	public void aboutLoadsItsAssetPageWithTheVersionAndItsMenuOpensSettings() {
		About about = Host.start(About.class, null);
		WebView page = (WebView) about.findViewById(ViewIds.web_view);
		// The version is appended as the URL fragment, so version 1.0 gives about.html#1.0.
		assertEquals("file:///android_asset/about.html#1.0", shadowOf(page).getLastLoadedUrl());

		shadowOf(about).clickMenuItem(ViewIds2.settings);
		assertEquals(AddonSettings.class.getName(), Host.next().getComponent().getClassName());
		// Home is called directly with a null view and must start the full-version dashboard,
		// which is the next intent after the settings one.
		about.onHomeClick(null);
		assertEquals(FullVersionDashboard.class.getName(), Host.next().getComponent().getClassName());
	}

	@Test
	public void addonDashboardGridItemStartsItsIntentBehindTheGuard() {
		AddonDashboard dashboard = Host.start(AddonDashboard.class, null);
		// No pro signature on this machine: the guard reports it.
		assertEquals("Not licensed", ShadowToast.getTextOfLatestToast());
		GridView grid = (GridView) dashboard.findViewById(ViewIds.grid);
		// The grid holds four entries, and position 1 maps to ShareVideo.
		assertEquals(4, grid.getCount());
		grid.performItemClick(null, 1, 1);
		assertEquals(ShareVideo.class.getName(), Host.next().getComponent().getClassName());
		dashboard.onAboutClick(null);
		assertEquals(About.class.getName(), Host.next().getComponent().getClassName());
	}

	@Test
	public void newsSettingDecidesWhetherTheStartingMessageShows() {
		AddonStartingMessage message = Host.start(AddonStartingMessage.class, null);
		// With news shown, which is the starting default, the message stays open and starts
		// nothing, so Host.next gives null.
		assertFalse(message.isFinishing());
		assertEquals(null, Host.next());

		AddonSettings settings = Host.start(AddonSettings.class, null);
		CheckBoxPreference showNews = (CheckBoxPreference) settings.findPreference("show_news");
		assertTrue(showNews.isChecked());
		// Row 0 is the show_news box, and the click turns it off; Host.idle runs pending work
		// before the stored flag is read back through AppUtils.
		settings.getListView().performItemClick(null, 0, 0);
		Host.idle();
		assertFalse(showNews.isChecked());
		assertFalse(AppUtils.isNewsShown(settings));

		message = Host.start(AddonStartingMessage.class, null);
		// With news off, the message finishes at once and moves on to the dashboard.
		assertTrue(message.isFinishing());
		Intent next = Host.next();
		assertEquals(FullVersionDashboard.class.getName(), next.getComponent().getClassName());

		// The box starts from the stored setting, not from its own saved state.
		AppUtils.setNewsShown(settings, true);
		// A new instance is started after true is written, although the last instance left the box
		// unchecked, so a checked box can only come from storage.
		settings = Host.start(AddonSettings.class, null);
		assertTrue(((CheckBoxPreference) settings.findPreference("show_news")).isChecked());
	}
}
