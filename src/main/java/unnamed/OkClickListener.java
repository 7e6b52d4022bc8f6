package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * OK button of the news dialog: marks the news read and then cancels the dialog.
 */
class OkClickListener implements DialogInterface.OnClickListener {

  final StartDialogs startDialogs;

  final Activity activity;

  final SharedPreferences preferences;

  OkClickListener(StartDialogs startDialogs,
      Activity activity, SharedPreferences preferences) {
    this.startDialogs = startDialogs;
    this.activity = activity;
    this.preferences = preferences;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Runs before cancel(), so the handler acts while the dialog is still up.
    startDialogs.markNewsRead(activity, preferences);
    dialog.cancel();
  }
}
