/*
 * Handles service replies on the client side; reply 999 unbinds and then finishes the activity,
 * and other codes go to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class ReplyHandler extends Handler {
	final RenderServiceClient client;
	
	ReplyHandler(RenderServiceClient client) {
		this.client = client;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 999:
			// Unbind runs first, while the activity is still alive to release the connection.
			client.unbind();
			client.activity.finish();
			break;
		default:
			super.handleMessage(msg);
		}
	}
}
