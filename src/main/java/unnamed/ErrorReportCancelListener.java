/*
 * Ends the error report dialog when the dialog is cancelled; only finish is called on this path,
 * so no report is sent.
 */
package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.act.ErrorReportDialog;

public class ErrorReportCancelListener implements DialogInterface.OnCancelListener {
  final ErrorReportDialog dialog;
  
  public ErrorReportCancelListener(ErrorReportDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    this.dialog.finish();
  }
}
