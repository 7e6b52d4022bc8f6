package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class LaterListener implements DialogInterface.OnClickListener {

  final RateDialog owner;

  final SharedPreferences preferences;

  LaterListener(RateDialog owner, SharedPreferences preferences) {
    this.owner = owner;
    this.preferences = preferences;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Only restarts the 15-day wait. has_rated stays unset, so prompts resume later.
    owner.markPrompted(preferences);
    dialog.cancel();
  }
}
