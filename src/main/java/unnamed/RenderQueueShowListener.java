/*
 * Once the queue dialog is shown, gives its positive button a RenderQueueClickListener that holds
 * this listener.
 */
package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.act.RenderQueueActivity;

public class RenderQueueShowListener implements DialogInterface.OnShowListener {
  final RenderQueueActivity activity;
  
  public RenderQueueShowListener(RenderQueueActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onShow(DialogInterface dialog) {
    // Skips the swap if the activity is already finishing or no queue dialog is set.
    if (!activity.isFinishing() && RenderQueueActivity.getQueueDialog(activity) != null) {
      RenderQueueActivity.getQueueDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new RenderQueueClickListener(this));
    }
  }
}
