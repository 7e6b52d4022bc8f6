/*
 * Starts the EditVideo activity from the stored dashboard on any click; the dashboard serves both
 * as the Intent's context and as the activity that launches it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import org.fennevel.videotoolbox.act.Dashboard;
import org.fennevel.videotoolbox.act.EditVideo;

public class OpenEditorClickListener
        implements View.OnClickListener {

    final Dashboard dashboard;

    public OpenEditorClickListener(
            Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.startActivity(
                        new Intent(dashboard, EditVideo.class));
    }
}
