package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import org.fennevel.videotoolbox.act.EditVideo;

public class EditVideoServiceConnection implements ServiceConnection {
    final EditVideo editVideo;
    public EditVideoServiceConnection(EditVideo editVideo) {
        this.editVideo = editVideo;
    }

    public static void triggerSend(EditVideoServiceConnection connection) {
        connection.sendRenderJob();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // This is called when the connection with the service has been
        // established; wrap the binder in a Messenger to talk to the service.
        EditVideo.setServiceMessenger(editVideo, new Messenger(service));
        // The messenger was set just above, so sendRenderJob takes the send branch here instead of
        // binding again.
        sendRenderJob();
        EditVideo.setServiceBound(editVideo, true);
    }

    private void sendRenderJob() {
        // With no messenger yet, bind first; onServiceConnected then sends the job once the binder
        // arrives.
        if (EditVideo.getServiceMessenger(editVideo) == null) {
            EditVideo.bindRenderService(editVideo);
        }else {
            // request a render of the current job
            Message msg = Message.obtain(null, 1);
            // The queue handler keeps replyTo and later sends its replies, such as the cancel
            // reply, back through it.
            msg.replyTo = editVideo.replyMessenger;
            msg.getData().putSerializable("RENDER_JOB", EditVideo.getRenderJob(editVideo));
            try {
                EditVideo.getServiceMessenger(editVideo).send(msg);
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // This is called when the connection with the service has been
        // unexpectedly disconnected -- that is, its process crashed.
        EditVideo.setServiceMessenger(editVideo, null);
    }
}
