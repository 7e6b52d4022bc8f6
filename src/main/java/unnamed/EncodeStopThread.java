package unnamed;

import org.fennevel.videotoolbox.service.FFmpegService;

/**
 * Stops the running encode from its own thread, so the service's handler is not held up.
 */
public class EncodeStopThread extends Thread {
    final FFmpegService service;

    public EncodeStopThread(FFmpegService service) {
        this.service = service;
    }

    @Override
    public void run() {
        FFmpegService.getConduit(service).exit();
    }
}
