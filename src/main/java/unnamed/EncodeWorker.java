package unnamed;

import org.fennevel.videotoolbox.service.FFmpegService;

/**
 * Runs one encode off the main thread; FFmpeg reports to the service as it goes. The encoder is
 * shut down when the run returns, finished, failed or stopped.
 */
public class EncodeWorker extends Thread {
    final FFmpegService service;
    final RenderJob2 request;

    public EncodeWorker(FFmpegService service, RenderJob2 request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public void run() {
        FFmpegService.getConduit(service).render(request.job, service);
        FFmpegService.shutdownEncoder(service);
    }
}
