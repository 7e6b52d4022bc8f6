/*
 * Runs the FFmpeg preview for one EncodeJob on its own thread; the conduit comes from
 * CreatePreview, and PreviewCallback reports back through this thread's preview and request
 * fields.
 */
package unnamed;

import org.fennevel.ffmpeg.FFmpegConduit;
import org.fennevel.videotoolbox.act.CreatePreview;

public class PreviewThread
        extends Thread {

    final CreatePreview preview;
    final EncodeJob request;

    public PreviewThread(CreatePreview preview,
            EncodeJob request) {
        this.preview = preview;
        this.request = request;
    }

    @Override
    public void run() {
        FFmpegConduit conduit = CreatePreview.getConduit(preview);
        conduit.preview(request, request.progress,
                new PreviewCallback(this));
    }
}
