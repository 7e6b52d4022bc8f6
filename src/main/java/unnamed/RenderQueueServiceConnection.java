/*
 * Connects RenderQueueActivity to the render service. On connection it stores a Messenger for the
 * service, asks for the current queue and marks the activity bound; on disconnection it clears the
 * messenger. refreshQueue lets the activity ask again later, and with no messenger it only drops
 * finished jobs locally.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import org.fennevel.videotoolbox.act.RenderQueueActivity;

public class RenderQueueServiceConnection
        implements ServiceConnection {

    final RenderQueueActivity activity;

    public RenderQueueServiceConnection(
            RenderQueueActivity activity) {
        this.activity = activity;
    }

    public static void refreshQueue(
            RenderQueueServiceConnection connection) {
        connection.requestQueue();
    }

    @Override
    public void onServiceConnected(
            ComponentName className, IBinder service) {
        // The messenger must be stored before requestQueue runs; otherwise requestQueue sees null
        // and only drops finished jobs locally.
        RenderQueueActivity.setServiceMessenger(activity,
                new Messenger(service));
        requestQueue();
        RenderQueueActivity.setServiceBound(activity, true);
    }

    private void requestQueue() {
        if (RenderQueueActivity.getServiceMessenger(activity) == null) {
            RenderQueueActivity.removeFinishedJobs(activity);
        } else {
            // Request code 9 carries the activity's replyMessenger as replyTo so the service can
            // answer; on a RemoteException the stack trace is printed and the request is dropped.
            Message req = Message.obtain(null, 9);
            req.replyTo = activity.replyMessenger;
            try {
                RenderQueueActivity.getServiceMessenger(activity).send(req);
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onServiceDisconnected(
            ComponentName className) {
        RenderQueueActivity.setServiceMessenger(activity,
                null);
    }
}
