package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import org.fennevel.videotoolbox.service.RenderQueueService;

/** Handler for incoming messages. */
public class RenderQueueHandler2 extends Handler {
    final RenderQueueService service;
    public RenderQueueHandler2(RenderQueueService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: //queue a render job
                // Every job sender is kept for shutdown notices, so each queued job adds its
                // replyTo again.
                RenderQueueService.getShutdownMessengers(service).add(msg.replyTo);
                EncodeJob encodeJob = (EncodeJob) msg.getData().getSerializable("RENDER_JOB");
                RenderQueueService.enqueueJob(service, encodeJob);
                break;
            case 2:  //cancel a job, then tell the sender
                // The job is cancelled by id, then the sender gets what 999, which
                // EditVideoHandler answers by unbinding.
                RenderQueueService.renderQueue.cancelJob(msg.getData().getInt("id"));
                try {
                    msg.replyTo.send(Message.obtain(null, 999));
                }
                catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case 9:  //register a listener and send it the current queue
                // A listener is also kept for shutdown, then the whole queue is broadcast so the
                // new listener starts current.
                RenderQueueService.getShutdownMessengers(service).add(msg.replyTo);
                RenderQueueService.getListeners(service).add(msg.replyTo);
                RenderQueueService.sendQueue(service);
                break;
            case 11: //remove a job from the queue
                // Removes by id; unlike case 2, no reply is sent.
                RenderQueueService.renderQueue.removeJob(msg.getData().getInt("id"));
                break;
            case 12: //clear the finished jobs
                RenderQueueService.renderQueue.clearFinished();
                break;
            default:
                super.handleMessage(msg);
        }
    }
}
