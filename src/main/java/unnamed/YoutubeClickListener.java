/*
 * Opens a fixed YouTube video page through AppUtils.openWebPage on any click, using the stored
 * dashboard as the context; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import org.fennevel.videotoolbox.act.Dashboard;

public class YoutubeClickListener
        implements View.OnClickListener {

    final Dashboard dashboard;

    public YoutubeClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        String url = "http://www.youtube.com/watch?v=KTMKG8e7rMQ";
        AppUtils.openWebPage(dashboard, url);
    }
}
