/*
 * On click, sends the report built by the dialog, shows a short centered confirmation toast, then
 * finishes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import org.fennevel.videotoolbox.act.ErrorReportDialog;

public class ErrorReportSendListener implements DialogInterface.OnClickListener {
  final ErrorReportDialog dialog;
  
  public ErrorReportSendListener(ErrorReportDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    // The toast and finish run only after this call returns, so the dialog is still alive while
    // the report is sent.
    ErrorReportDialog.sendReportFromDialog(dialog);
    AppUtils.showCenteredToast(dialog, "Report sent. Thank you!", Toast.LENGTH_SHORT);
    dialog.finish();
  }
}
