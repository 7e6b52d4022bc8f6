/*
 * Receives the result of a video-info probe for VideoFileChecker and turns it into the activity's
 * result. onStatistics builds a MediaInfo from the reported values and then runs the checks in
 * order: extension, probe log, missing video codec, too-short file and unsupported codec. It
 * finishes with RESULT_OK and the info only if every check passes. onExit checks the probe log
 * whenever onStatistics has not already reported a log failure, which also covers probes that end
 * without statistics.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;

class VideoInfoCallback implements ProgressListener {
    final VideoFileChecker owner;
    final File file;
    final Activity activity;

    VideoInfoCallback(VideoFileChecker owner, File file, Activity activity) {
        this.owner = owner;
        this.file = file;
        this.activity = activity;
    }

    /**
     * The probe log is checked once FFmpeg exits, and a failing check finishes the activity.
     */
    @Override
    public void onExit() {
        // Not retried yet.
        if (!owner.retried) {
            checkLogFile();
        }
    }

    @Override
    public void onFinished(long size) {
    }

    @Override
    public void onProgressRatio(long size, float ratio) {
    }

    /**
     * The probe log passes when it holds a duration line. Otherwise its parsed result goes to
     * onVideoInfo, which finishes the activity, and false is returned. A missing log file is
     * reported as a MISC_GET_VIDEO_INFO failure.
     */
    private boolean checkLogFile() {
        String logPath = owner.logPaths.videoInfoLogPath();
        InfoLogChecker checker = new InfoLogChecker(logPath);
        boolean isSuccess = true;
        try {
            if (!checker.hasDurationLine()) {
                VideoInfoLogParser parser =
                        new VideoInfoLogParser(file, logPath);
                ParseResult result = parser.parseResult();
                owner.onVideoInfo(activity, file, result);
                isSuccess = false;
            }
        } catch (FileNotFoundException e) {
            owner.reportFailure(activity, ErrorKind.MISC_GET_VIDEO_INFO, file,
                    "Couldn't write log file to internal storage.",
                    null);
            isSuccess = false;
        }
        return isSuccess;
    }

    @Override
    public void onStatistics(
            long duration, int width, int height,
            float frameRate, float baseFrameRate,
            float streamTimeBase, float codecTimeBase,
            int overallBitRate, int videoBitRate, int audioBitRate,
            int sampleRate, int channels, int mainVideoTrack, int mainAudioTrack,
            String videoCodecName, String audioCodecName) {
        MediaInfo info = new MediaInfo();
        info.durationMicros = duration;
        info.width = width;
        info.height = height;
        info.frameRate = frameRate;
        info.baseFrameRate = baseFrameRate;
        info.streamTimeBase = streamTimeBase;
        info.codecTimeBase = codecTimeBase;
        info.sampleRate = sampleRate;
        info.channels = channels;
        info.mainVideoTrack = mainVideoTrack;
        info.mainAudioTrack = mainAudioTrack;
        // A null video codec name becomes ???, and a libopencore_ prefix is stripped from both
        // names, e.g. libopencore_x becomes x; codecDescription holds the audio codec name.
        info.codecName = videoCodecName == null
                ? "???" : videoCodecName.replace("libopencore_", "");
        info.codecDescription = audioCodecName == null
                ? "N/A" : audioCodecName.replace("libopencore_", "");
        info.overallBitrate = overallBitRate;
        info.videoBitrate = videoBitRate;
        info.audioBitrate = audioBitRate;
        Intent data = new Intent();
        data.setData(Uri.parse("file://" + file.getAbsolutePath()));

        String fileName = file.getName();
        // The extension is lowercased before the lookup, so clip.MP4 is checked as mp4 and, if
        // rejected, reported as MP4.
        String ext = FileNameUtils.getExtension(fileName).toLowerCase();

        if (!MediaConstants.selectedFormats.contains(ext)) {
            owner.reportUnsupported(activity, file, ext);
        } else if (!owner.retried && !checkLogFile()) {
            owner.retried = true;
        } else if (info.hasUnknownCodec()) {
            String errmsg = "File " + fileName + " appears to contain no video stream.";
            owner.reportError(activity, file, errmsg);
        } else if (info.isTooShort()) {
            String errmsg = VideoInfoLogParser.invalidFileMessage(file);
            owner.reportError(activity, file, errmsg);
        } else {
            // A non-null codec label means the codec is unsupported and is reported under
            // CODEC_UNSUPPORTED; a null label means the file passed every check.
            String codecName = info.getCodecLabel();
            if (codecName != null) {
                String message = "Codec " + codecName + " not supported";
                owner.reportFailure(activity, ErrorKind.CODEC_UNSUPPORTED, file, message, codecName);
            } else {
                activity.setResult(Activity.RESULT_OK, data);
                data.putExtra("VIDEO_INFO", info);
                activity.finish();
            }
        }
    }
}
