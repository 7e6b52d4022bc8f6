/*
 * Binding from the render queue service to the encoder service. On connect it stores the encoder's
 * Messenger and forwards the queue's running job, if there is one, as a RenderJob2 with its id. It
 * then marks the service bound. cancelJob sends a what-3 message carrying the job id through the
 * same relay.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import org.fennevel.videotoolbox.service.RenderQueueService;

/**
 * Class for interacting with the main interface of the service.
 */
public class EncoderConnection implements ServiceConnection {
    final RenderQueueService service;
    public EncoderConnection(RenderQueueService service) {
        this.service = service;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        // Stored before sendJob runs; otherwise sendJob would find no messenger and ask for a new
        // connection instead of sending.
        RenderQueueService.setEncoderMessenger(service, new Messenger(binder));
        RenderJob head = RenderQueueService.renderQueue.getRunningJob();
        RenderJob2 renderJob = new RenderJob2();
        if (head != null) {
            renderJob.job = head.source;
            renderJob.jobId = head.getId();
            sendJob(renderJob);
        }
        RenderQueueService.setBound(service, true);
    }

    private void sendJob(RenderJob2 renderJob) {
        // With no messenger the job is not sent and a new connection is requested;
        // onServiceConnected then sends the running job again.
        if (RenderQueueService.getEncoderMessenger(service) == null) {
            RenderQueueService.connectEncoder(service);
            return;
        }
        Message msg = Message.obtain(null, 1);
        msg.getData().putSerializable("RENDER_JOB", renderJob);
        RenderQueueService.relayToEncoder(service, msg);
    }

    public void cancelJob(int currentJobId) {
        Message msg = Message.obtain(null, 3);
        msg.getData().putInt("id", currentJobId);
        RenderQueueService.relayToEncoder(service, msg);
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // Clearing the messenger makes the next sendJob reconnect rather than send.
        RenderQueueService.setEncoderMessenger(service, null);
    }
}
