/*
 * Handles the "Rate" button: records the user as rated, stamps the prompt time, opens the market
 * listing for owner.getAppId() and cancels the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class RateListener implements DialogInterface.OnClickListener {

  final RateDialog owner;

  final SharedPreferences preferences;

  final Context context;

  RateListener(RateDialog owner,
      SharedPreferences preferences, Context context) {
    this.owner = owner;
    this.preferences = preferences;
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Both preferences are committed before the listing opens, so the prompt stays suppressed even
    // if opening it throws.
    owner.markRated(preferences);
    owner.markPrompted(preferences);

    AppUtils.openMarketListing(context, owner.getAppId());

    dialog.cancel();
  }
}
