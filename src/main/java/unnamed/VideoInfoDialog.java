/*
 * Fills the video_info layout with the file's path and modified date, plus the probed resolution,
 * duration, frame rate, codecs and bitrates. It then wraps the layout in a dialog titled with the
 * file name and returns it without showing it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.File;

/**
 * Builds the dialog that shows a probed video's details in the video_info layout.
 */
public abstract class VideoInfoDialog {

    public static AlertDialog create(Activity activity, File file, MediaInfo info,
            DialogInterface.OnCancelListener cancelListener) {
        View layout = LayoutInflater.from(activity).inflate(LayoutIds3.video_info, null);
        setText(layout, ViewIds3.file, file.getAbsolutePath());
        setText(layout, ViewIds3.resolution, info.getResolution());
        setText(layout, ViewIds3.duration, info.getDurationText());
        setText(layout, ViewIds3.frame_rate, info.getFrameRateText());
        // The date is read from the file itself, not from the probe result in info.
        setText(layout, ViewIds3.date_created, FileUtils.formatModifiedDate(activity, file));
        setText(layout, ViewIds3.video_codec, info.codecName);
        setText(layout, ViewIds3.audio_codec, info.codecDescription);
        setText(layout, ViewIds3.overall_bitrate, info.getOverallBitrateText());
        setText(layout, ViewIds3.video_bitrate, info.getVideoBitrateText());
        setText(layout, ViewIds3.audio_bitrate, info.getAudioBitrateText());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(file.getName());
        builder.setView(layout);
        // The callers remove their managed dialog on cancel, so the next showing is built from
        // the current file.
        builder.setOnCancelListener(cancelListener);
        // The dialog is created but not shown, so the caller decides when it appears.
        return builder.create();
    }

    /**
     * Each id passed here must name a TextView inside video_info; otherwise the lookup returns
     * null and the call fails, or the cast throws.
     */
    private static void setText(View layout, int id, CharSequence text) {
        ((TextView) layout.findViewById(id)).setText(text);
    }
}
