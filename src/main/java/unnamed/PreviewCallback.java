/*
 * Receives progress events from the FFmpeg preview run started by PreviewThread and drives
 * CreatePreview's progress dialog from them. It reaches the activity and the request through the
 * worker's fields. Progress ratios move the bar, completion opens the rendered output in
 * ViewPreview, and process exit checks the preview log for a failure. Statistics are ignored.
 */
package unnamed;

import android.content.Intent;

import org.fennevel.videotoolbox.act.CreatePreview;
import org.fennevel.videotoolbox.act.ViewPreview;

class PreviewCallback implements ProgressListener {
    final PreviewThread worker;

    PreviewCallback(PreviewThread worker) {
        this.worker = worker;
    }

    @Override
    public void onExit() {
        checkLogFile();
    }

    /**
     * Any onFinished call counts as completion: the bar is set to 100, ViewPreview opens and this
     * activity finishes.
     */
    @Override
    public void onFinished(long size) {
        CreatePreview.getProgressDialog(worker.preview)
                .setProgress(100);
        Intent intent = new Intent(worker.preview, ViewPreview.class);
        intent.setData(FileUtils.fileToUri(worker.request.output));
        worker.preview.startActivity(intent);
        worker.preview.finish();
    }

    @Override
    public void onProgressRatio(long size, float ratio) {
        // The ratio is used directly as a percentage and truncated, so 42.7 shows as 42.
        CreatePreview.getProgressDialog(worker.preview)
                .setProgress((int) ratio);
    }

    @Override
    public void onStatistics(
            long duration, int width, int height,
            float frameRate, float baseFrameRate,
            float streamTimeBase, float codecTimeBase,
            int overallBitRate, int videoBitRate, int audioBitRate,
            int sampleRate, int channels, int mainVideoTrack, int mainAudioTrack,
            String videoCodecName, String audioCodecName) {
    }

    /**
     * The log counts as failed when it lacks the mux overhead marker; in that case the parsed
     * result is reported through CreatePreview.reportError and false is returned, a value onExit
     * does not use.
     */
    private boolean checkLogFile() {
        String logPath = CreatePreview.getLogPaths(worker.preview).previewLogPath();
        boolean isSuccess = true;
        MuxOverheadChecker checker =
                new MuxOverheadChecker(logPath);
        if (!checker.hasMuxOverhead()) {
            RenderLogParser parser = new RenderLogParser(logPath);
            ParseResult result = parser.parseResult();
            CreatePreview.reportError(worker.preview, result,
                    worker.request);
            isSuccess = false;
        }
        return isSuccess;
    }
}
