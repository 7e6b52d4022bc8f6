/*
 * Button click handler that finishes the error report dialog for whichever button index arrives,
 * without sending anything.
 */
package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.act.ErrorReportDialog;

public class ErrorReportCloseListener implements DialogInterface.OnClickListener {
  final ErrorReportDialog dialog;
  
  public ErrorReportCloseListener(ErrorReportDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    this.dialog.finish();
  }
}
