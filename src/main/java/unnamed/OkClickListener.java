package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Dialog button listener that runs the handler's OK action and then cancels the dialog.
 */
class OkClickListener implements DialogInterface.OnClickListener {

  final OkClickHandler okHandler;

  final Activity activity;

  final SharedPreferences preferences;

  OkClickListener(OkClickHandler okHandler,
      Activity activity, SharedPreferences preferences) {
    this.okHandler = okHandler;
    this.activity = activity;
    this.preferences = preferences;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Runs before cancel(), so the handler acts while the dialog is still up.
    okHandler.onOkClick(activity, preferences);
    dialog.cancel();
  }
}
