/*
 * Handles "No, thanks": marks the user as rated, so shouldShow returns false from then on, stamps
 * the prompt time and cancels the dialog without opening any listing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class NoThanksListener implements DialogInterface.OnClickListener {

  final RateDialog owner;

  final SharedPreferences preferences;

  NoThanksListener(RateDialog owner, SharedPreferences preferences) {
    this.owner = owner;
    this.preferences = preferences;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    owner.markRated(preferences);
    owner.markPrompted(preferences);

    dialog.cancel();
  }
}
