/*
 * A Handler that turns a license result code in message.what into one call on the owner's
 * callback, then stops the owner.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {

  final LicenseChecker owner;

  MessageHandler(LicenseChecker owner) {
    this.owner = owner;
  }

  @Override
  public void handleMessage(Message message) {
    // Codes 0, 1, 1285 and 1286 each map to one callback. Any other code goes to the default
    // Handler handling.
    switch (message.what) {
      case 0:
        owner.callback.onLicensed();
        break;

      case 1:
        owner.callback.onNotLicensed();
        break;

      case 1285:
        owner.callback.onLicensedOldKey();
        break;

      case 1286:
        owner.callback.onNotMarketManaged();
        break;

      default:
        super.handleMessage(message);
    }

    // Runs after every message, unknown codes included.
    owner.stop();
  }
}
