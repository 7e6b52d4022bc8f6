/*
 * Checks a chosen video file and finishes the calling activity with its verdict. checkFile rejects
 * missing and very small files at once. Otherwise it asks the FFmpeg conduit to probe the file and
 * leaves the verdict to VideoInfoCallback, which calls back into onVideoInfo, reportUnsupported,
 * reportError or reportFailure. Because the class is a singleton, retried is shared state and is
 * reset at the start of every check.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.File;

import org.fennevel.ffmpeg.FFmpegConduit;

@Singleton
public class VideoFileChecker {

    final LogPaths logPaths;

    /**
     * Set by VideoInfoCallback after its log check has already reported a failure, so that onExit
     * does not report a second time.
     */
    boolean retried;

    private final DashboardProvider dashboardProvider;

    @Inject
    public VideoFileChecker(
            FFmpegConduit conduit, DashboardProvider dashboardProvider,
            LogPaths logPaths) {
        this.conduit = conduit;
        this.dashboardProvider = dashboardProvider;
        this.logPaths = logPaths;
    }

    private final FFmpegConduit conduit;

    public void checkFile(Activity activity, File source) {
        retried = false;
        if (!source.exists()) {
            StringBuilder sb = new StringBuilder();
            sb.append("No such file:\n");
            sb.append(source.getAbsolutePath());
            reportError(activity, source, sb.toString());
            conduit.exit();
        } else {
            // Files under 45 bytes, e.g. one of 44 bytes, are reported as empty without probing;
            // files of 45 bytes or more go to the probe.
            if (source.length() < 45) {
                StringBuilder sb = new StringBuilder();
                sb.append("Cannot open\n");
                sb.append(source.getAbsolutePath());
                sb.append("\n\nFile appears to be empty.");
                reportError(activity, source, sb.toString());
            } else {
                probeVideoInfo(activity, source);
            }
        }
    }

    private void probeVideoInfo(Activity activity, File file) {
        VideoInfoCallback callback = new VideoInfoCallback(this, file, activity);
        conduit.getVideoInfo(file.getAbsolutePath(), callback);
    }

    /**
     * A recoverable parse result becomes a MISC_GET_VIDEO_INFO failure with no codec extra; any
     * other result becomes a plain error.
     */
    void onVideoInfo(Activity act, File file, ParseResult result) {
        if (result.recoverable) {
            reportFailure(act, ErrorKind.MISC_GET_VIDEO_INFO,
                    file, result.message, null);
        } else {
            reportError(act, file, result.message);
        }
    }

    void reportUnsupported(Activity act, File file, String ext) {
        String codecName = ext.toUpperCase();
        String errmsg = "Unsupported format: " + codecName;
        reportFailure(act, ErrorKind.FORMAT_UNSUPPORTED,
                file, errmsg, codecName);
    }

    /**
     * Both report methods finish the activity with result code 976 and a ParseResult under
     * found_error; this one marks it not recoverable and puts the absolute path under filename.
     */
    final void reportError(Activity activity, File file, String errmsg) {
        Intent intent = new Intent();
        intent.putExtra("found_error", new ParseResult(errmsg, false));
        intent.putExtra("filename", file.getAbsolutePath());
        activity.setResult(976, intent);
        activity.finish();
    }

    /**
     * Marked recoverable, this variant adds error_type, the absolute path under file_path, the
     * bare name under filename and the optional codec extra.
     */
    final void reportFailure(Activity activity, ErrorKind type, File file,
            String errmsg, String extra) {
        Intent intent = new Intent();
        intent.putExtra("error_type", type);
        intent.putExtra("found_error", new ParseResult(errmsg, true));
        intent.putExtra("file_path", file.getAbsolutePath());
        intent.putExtra("filename", file.getName());
        intent.putExtra("codec", extra);
        activity.setResult(976, intent);
        activity.finish();
    }
}
