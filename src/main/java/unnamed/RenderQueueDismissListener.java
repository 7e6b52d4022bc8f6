/*
 * When the dialog it is attached to is cancelled, removes RenderQueueActivity's managed dialog
 * with id 1, so the next showDialog(1) builds it anew.
 */
package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.act.RenderQueueActivity;

public class RenderQueueDismissListener
        implements DialogInterface.OnCancelListener {

    final RenderQueueActivity activity;

    public RenderQueueDismissListener(RenderQueueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.removeDialog(1);
    }
}
