/*
 * Gives the dashboard a fixed array of four IntentActionEntry items, each pairing an icon, a label
 * and an intent. Two entries start this program's own activities; the other two are view intents
 * built from web or market addresses.
 */
package org.fennevel.videotoolbox.app;

import android.content.Context;
import android.content.Intent;

import org.fennevel.videotoolbox.act.EditVideo;
import org.fennevel.videotoolbox.act.ShareVideo;

import unnamed.ActionEntry;
import unnamed.ActionProvider;
import unnamed.AppUtils;
import unnamed.IntentActionEntry;

/**
 * The actions this program's dashboard offers (edit, share, tutorial video, purchase page), as
 * entries for the common AddonDashboard grid.
 */
public class FullVersionActionProvider implements ActionProvider {

	/**
	 * A new array and new Intent objects are built on each call, so a caller that changes one
	 * entry's intent does not affect what later calls return.
	 */
	public ActionEntry[] getActions(Context context) {
		return new ActionEntry[] {
			new IntentActionEntry(context, R.drawable.video, "Edit video",
					new Intent(context, EditVideo.class)),
			new IntentActionEntry(context, R.drawable.ic_menu_share, "Share video",
					new Intent(context, ShareVideo.class)),
			new IntentActionEntry(context, R.drawable.ic_menu_play_clip, "Tutorial video",
					AppUtils.viewIntentForUrl("http://www.youtube.com/watch?v=KTMKG8e7rMQ")),
			new IntentActionEntry(context, R.drawable.toolbox, "Purchase",
					AppUtils.viewIntentForUrl("market://details?id=org.fennevel.videotoolbox.trial")),
		};
	}
}
