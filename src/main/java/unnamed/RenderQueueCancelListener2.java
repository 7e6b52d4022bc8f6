/*
 * Cancel listener for a RenderQueueActivity dialog; it keeps a reference to the activity but takes
 * no action when the dialog is cancelled.
 */
package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.act.RenderQueueActivity;

public class RenderQueueCancelListener2
        implements DialogInterface.OnCancelListener {

    final RenderQueueActivity activity;

    public RenderQueueCancelListener2(RenderQueueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
