/*
 * Clears the render queue on click by calling RenderQueueActivity.clearJobs with the activity read
 * from the RenderQueueShowListener holder.
 */
package unnamed;

import android.view.View;

import org.fennevel.videotoolbox.act.RenderQueueActivity;

class RenderQueueClickListener implements View.OnClickListener {

    final RenderQueueShowListener holder;

    RenderQueueClickListener(RenderQueueShowListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        RenderQueueActivity.clearJobs(holder.activity);
    }
}
