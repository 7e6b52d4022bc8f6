package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

class RenderServiceConnection implements ServiceConnection {
	final RenderServiceClient client;
	
	RenderServiceConnection(RenderServiceClient client) {
		this.client = client;
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder service) {
		// Register with the service, passing the activity's extras and
		// the messenger that receives its replies.

		client.serviceMessenger = new Messenger(service);
		// bound is set only after the send succeeds, so a failed registration leaves bind free to
		// be tried again.
		try {
			Message msg = Message.obtain(null, 2);
			msg.replyTo = client.replyMessenger;
			msg.setData(client.activity.getIntent().getExtras());
			client.serviceMessenger.send(msg);
			client.bound = true;
		} catch (RemoteException e) {
			// The service went away before registration could complete
			e.printStackTrace();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName className) {
		// bound stays true here; only unbind clears it.
		client.serviceMessenger = null;
	}
}
