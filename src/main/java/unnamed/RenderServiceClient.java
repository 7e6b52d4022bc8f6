/*
 * Binds one activity to RenderQueueService and exchanges messages through Messengers.
 * RenderServiceConnection stores the service messenger, sends a registration with the activity's
 * extras and replyMessenger, then sets bound. ReplyHandler unbinds and finishes on reply 999.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Messenger;
import android.util.Log;

import org.fennevel.videotoolbox.service.RenderQueueService;

public class RenderServiceClient {
	/**
	 * Set true only after the registration message is sent, so unbind before that point does
	 * nothing.
	 */
	boolean bound;
	Activity activity;
	Messenger serviceMessenger = null;
	final Messenger replyMessenger = new Messenger(new ReplyHandler(this));
	ServiceConnection connection = new RenderServiceConnection(this);
	
	public void bind(Activity activity) {
		if (!bound) {
			this.activity = activity;
			doBind();
		} 
		else
			Log.e("Video Toolbox", "Cannot bind " + activity.getClass().getName() + "to "
					+ "service. " + this.activity.getClass().getName() 
					+ " is already bound to the service.");
	}

	void doBind() {
		Intent serviceIntent = new Intent(activity, RenderQueueService.class);
		// BIND_AUTO_CREATE starts the service if it is not already running.
		activity.bindService(serviceIntent, connection, Activity.BIND_AUTO_CREATE);
	}
	
	public void unbind() {
		if (bound) {
			// Cleared before unbinding, so a repeat call or a throw still leaves the client
			// unbound.
			bound = false;
			try {
				activity.unbindService(connection);
			} catch (IllegalArgumentException e) {
				// The exception is logged and swallowed.
				e.printStackTrace();
			}
		}
	}
}
