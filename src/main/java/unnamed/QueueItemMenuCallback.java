/*
 * Forwards the action chosen in a row's QuickAction to RenderQueueActivity.runJobAction together
 * with that row's job; only the action id is passed on, and the popup position is ignored.
 */
package unnamed;

import org.fennevel.videotoolbox.act.RenderQueueActivity;

class QueueItemMenuCallback implements ActionSelectListener {
    final RenderQueueAdapter adapter;
    final RenderJob item;

    QueueItemMenuCallback(RenderQueueAdapter adapter, RenderJob item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onActionSelected(QuickAction quickAction, int position,
            int actionId) {
        RenderQueueActivity.runJobAction(adapter.activity, item, actionId);
    }
}
