/*
 * The service connection for the owner's license check. On connect it wraps the binder in a
 * Messenger and sends request code 1 carrying a reply Messenger and an "internet" flag.
 * owner.bound is set only after the send succeeds.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

class MessengerConnection implements ServiceConnection {

  final LicenseChecker owner;

  MessengerConnection(LicenseChecker owner) {
    this.owner = owner;
  }

  @Override
  public void onServiceConnected(ComponentName className, IBinder service) {
    // Stored before the send, so the owner holds the service even if send throws.
    // onServiceDisconnected clears it again.
    owner.service = new Messenger(service);

    try {
      Message message = Message.obtain(null, 1);
      message.replyTo = owner.replyMessenger;

      boolean connected =
          AppUtils.isNetworkAvailable(owner.host.getBaseContext());

      Bundle data = message.getData();
      data.putBoolean("internet", connected);
      owner.service.send(message);

      // Stays unset when send throws RemoteException, which is only printed.
      owner.bound = true;
    } catch (RemoteException exception) {
      exception.printStackTrace();
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName className) {
    owner.service = null;
  }
}
