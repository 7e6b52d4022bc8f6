package com.android.vending.licenzing;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * STAND-IN for the licence server that LicenseChecker binds. There is no market here, so every
 * request is answered "not licensed" (code 1) to the request's replyTo messenger. Registered for
 * binding by the test host (Host.App).
 */
public class LicenseCheckService extends Service {

	private final Messenger messenger = new Messenger(new Handler() {
		@Override
		public void handleMessage(Message request) {
			try {
				request.replyTo.send(Message.obtain(null, 1));
			} catch (RemoteException e) {
				throw new IllegalStateException(e);
			}
		}
	});

	/** The component LicenseChecker binds: this class in the app's own package. */
	public static ComponentName name(Context context) {
		return new ComponentName(context.getPackageName(), LicenseCheckService.class.getName());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return messenger.getBinder();
	}
}
