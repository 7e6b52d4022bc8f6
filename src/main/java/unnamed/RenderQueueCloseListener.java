/*
 * Finishes the render queue activity when the dialog button this listener is attached to is
 * clicked, for any button index.
 */
package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.act.RenderQueueActivity;

public class RenderQueueCloseListener implements DialogInterface.OnClickListener {
  final RenderQueueActivity activity;
  
  public RenderQueueCloseListener(RenderQueueActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
