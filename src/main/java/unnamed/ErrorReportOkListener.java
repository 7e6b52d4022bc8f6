package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.act.ErrorReportDialog;

/**
 * Finishes the plain error dialog when its Close button is pressed; nothing is sent.
 */
public class ErrorReportOkListener implements DialogInterface.OnClickListener {
  final ErrorReportDialog dialog;
  
  public ErrorReportOkListener(ErrorReportDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    dialog.finish();
  }
}
