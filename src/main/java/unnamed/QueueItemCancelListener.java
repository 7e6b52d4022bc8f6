/*
 * Cancels one render job when its row button is clicked, delegating to
 * RenderQueueActivity.cancelJob with the adapter's activity; RenderQueueAdapter attaches it to
 * running and queued rows.
 */
package unnamed;

import android.view.View;

import org.fennevel.videotoolbox.act.RenderQueueActivity;

class QueueItemCancelListener implements View.OnClickListener {
    final RenderQueueAdapter adapter;
    final RenderJob item;

    QueueItemCancelListener(RenderQueueAdapter adapter, RenderJob item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        RenderQueueActivity.cancelJob(adapter.activity, item);
    }
}
