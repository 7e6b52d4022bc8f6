/*
 * Handles messages that come back from the encoder inside the render queue service. A progress
 * message (what 7) is passed on for the running job. A finished message (what 5) records the final
 * size on the running job, saves the queue, and sends that job to every registered listener. An
 * error message (what 4) goes to dispatchError.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.io.IOException;

import org.fennevel.videotoolbox.service.RenderQueueService;

/** Handler for incoming messages. */
public class RenderProgressHandler extends Handler {
    final RenderQueueService service;
    public RenderProgressHandler(RenderQueueService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 7: //progress update
                RenderJob runningJob = RenderQueueService.renderQueue.getRunningJob();
                // Progress that arrives when no job is running is dropped.
                if (runningJob != null) {
                    float percentDone = msg.getData().getFloat("prog_pct");
                    long bytesWritten = msg.getData().getLong("prog_size");
                    RenderQueueService.reportProgress(service, runningJob, bytesWritten, percentDone);
                }
                break;
            case 5: //render finished
                long finishedSize = msg.getData().getLong("prog_size");
                // The head is read before finishRunningJob and persistQueue, and that object is
                // sent to the listeners.
                RenderJob currentJob = RenderQueueService.renderQueue.getRunningJob();
                RenderQueueService.renderQueue.finishRunningJob(finishedSize); //record the complete size
                try {
                    RenderQueueService.persistQueue(service);
                }
                catch (IOException e) {
                    // A failed save is only logged; the listeners are still told that the job
                    // finished.
                    e.printStackTrace();
                }
                for (Messenger client: RenderQueueService.getListeners(service)) {
                    // Each client gets a fresh Message, because a Message that has been sent
                    // cannot be sent again.
                    Message message = Message.obtain(null, 7);
                    message.getData().putSerializable("RENDER_JOB", currentJob);
                    try {
                        client.send(message);
                    }
                    catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // This sits inside the loop, so a refresh is requested once per listener, and
                    // not at all when there are no listeners.
                    RenderQueueService.requestActivityRefresh(service);
                }
                break;
            case 4:
                RenderQueueService.dispatchError(service, msg);
                break;
            default:
                super.handleMessage(msg);
        }
    }
}
