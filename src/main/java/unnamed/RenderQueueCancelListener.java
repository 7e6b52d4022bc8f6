/*
 * Finishes the render queue activity when the dialog this listener is attached to is cancelled.
 */
package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.act.RenderQueueActivity;

public class RenderQueueCancelListener implements DialogInterface.OnCancelListener {
  final RenderQueueActivity activity;
  
  public RenderQueueCancelListener(RenderQueueActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    activity.finish();
  }
}
