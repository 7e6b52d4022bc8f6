package unnamed;

import android.os.Handler;
import android.os.Message;

import org.fennevel.videotoolbox.service.FFmpegService;

/**
 * Handles what EncoderConnection sends to FFmpegService: 1 encodes the RenderJob2 under
 * RENDER_JOB and reports back to replyTo, 3 stops the running encode.
 */
public class ServiceHandler extends Handler {
    final FFmpegService service;

    public ServiceHandler(FFmpegService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                FFmpegService.setClientMessenger(service, msg.replyTo);
                FFmpegService.launchEncoding(service,
                        (RenderJob2) msg.getData().getSerializable("RENDER_JOB"));
                break;
            case 3:
                FFmpegService.launchStopThread(service);
                break;
            default:
                super.handleMessage(msg);
        }
    }
}
