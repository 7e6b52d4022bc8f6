/*
 * Finishes the error report dialog when it is cancelled, for example by the back key; nothing is
 * sent.
 */
package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.act.ErrorReportDialog;

public class ErrorReportBackListener implements DialogInterface.OnCancelListener {
  final ErrorReportDialog dialog;
  
  public ErrorReportBackListener(ErrorReportDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    this.dialog.finish();
  }
}
