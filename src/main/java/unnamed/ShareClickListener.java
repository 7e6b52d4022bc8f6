/*
 * Starts the ShareVideo activity from the stored dashboard on any click, using the dashboard as
 * both the Intent's context and the launcher; the clicked view is ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import org.fennevel.videotoolbox.act.Dashboard;
import org.fennevel.videotoolbox.act.ShareVideo;

public class ShareClickListener
        implements View.OnClickListener {

    final Dashboard dashboard;

    public ShareClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.startActivity(
                new Intent(dashboard, ShareVideo.class));
    }
}
