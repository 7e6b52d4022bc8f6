/*
 * Applies messages sent back to RenderQueueActivity on the thread that created the handler: what 6
 * marks a job failed, 7 updates a job's progress, and 10 replaces the whole job list with a
 * snapshot. Other codes go to the base Handler.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;

import org.fennevel.videotoolbox.act.RenderQueueActivity;

public class RenderQueueHandler
        extends Handler {

    final RenderQueueActivity activity;

    public RenderQueueHandler(RenderQueueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 6:
                Bundle bundle = msg.getData();
                int jobId = bundle.getInt("id");
                RenderJob job = activity.findJobById(jobId);
                // An unknown id is skipped, but the adapter is still notified; a known job takes
                // its error text from the error_msg entry of the same bundle.
                if (job != null) {
                    job.state = RenderState.FAILED;
                    job.errorMessage =
                            msg.getData().getString("error_msg");
                }
                RenderQueueActivity.getJobsAdapter(activity)
                        .notifyDataSetChanged();
                break;
            case 7:
                RenderQueueActivity.updateJobProgress(
                        activity, msg.getData());
                break;
            case 10:
                Bundle data = msg.getData();
                // The snapshot arrives as a serialized ArrayList under crq and is sorted in
                // natural RenderJob order before dialog 0 is shown; a finishing activity skips the
                // dialog.
                ArrayList<RenderJob> jobs =
                        (ArrayList<RenderJob>) data.getSerializable("crq");
                RenderQueueActivity.setJobs(activity, jobs);
                Collections.sort(
                        RenderQueueActivity.getJobs(activity));
                if (!activity.isFinishing()) {
                    activity.showDialog(0);
                }
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
