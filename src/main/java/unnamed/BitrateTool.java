/*
 * Effect that sets the output video and audio bitrates, held in bps. updateFrom takes the source's
 * rates as the defaults and fallbacks. applyTo saves the current values in copy and opens a dialog
 * whose fields show kbps. Its OK and Cancel buttons go to listeners that either parse the fields
 * back or restore the saved values. getArgs turns the stored rates into encoder flags.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

public class BitrateTool extends SizedEffect {
    public int videoBitrate;
    public int audioBitrate;
    public int originalVideoBitrate;
    public int originalAudioBitrate;
    /**
     * Snapshot made by each applyTo and read back by the cancel listener; like the field views it
     * is transient, so it is not serialized with the effect.
     */
    transient BitrateTool copy;
    transient TextView videoField;
    transient TextView audioField;
    public BitrateTool() {
        super(LayoutIds3.bitrate_dialog, DrawableIds.bitrate, StringIds2.Bitrate);
    }

    @Override
    public String[] getArgs() {
        ArrayList<String> edits = new ArrayList<String>();
        // A rate of zero or less adds no flag, while the -bt pair is always added; with 131072 and
        // 65536 the result is -vb 131072 -ab 65536 -bt 999999k.
        if (videoBitrate > 0) {
            edits.add("-vb");
            edits.add("" + videoBitrate);
        }
        if (audioBitrate > 0) {
            edits.add("-ab");
            edits.add("" + audioBitrate);
        }
        edits.add("-bt");
        edits.add("999999k");
        return edits.toArray(new String[edits.size()]);
    }

    @Override
    public boolean isTimed() {
        return false;
    }

    @Override
    public void applyTo(Context context, EffectCallback callback) {
        // The snapshot has to be taken before the dialog can change anything, so that Cancel
        // restores the values from before it opened.
        copy = new BitrateTool();
        copy.copyFrom(this);
        ToolDialogBuilder builder = new ToolDialogBuilder(context, this);
        builder.setPositiveButton(android.R.string.ok, new BitrateOkListener(this, callback));
        builder.setNegativeButton(android.R.string.cancel, new BitrateCancelListener(this));
        AlertDialog dialogue = builder.create();
        dialogue.show();
        // setVideoBitrate and setAudioBitrate write into these fields, so both need applyTo to
        // have found them first.
        videoField = (EditText) dialogue.findViewById(ViewIds3.video);
        audioField = (EditText) dialogue.findViewById(ViewIds3.audio);
        setVideoBitrate(videoBitrate);
        setAudioBitrate(audioBitrate);
        if (!audioSupported) {
            audioField.setEnabled(false);
        }
    }

    void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
        // Zero shows "?". Any other rate shows in whole kbps, truncated: 131072 shows 128 and
        // 130000 shows 126.
        videoField.setText(videoBitrate == 0 ? "?" : "" + videoBitrate/1024);
    }

    void setAudioBitrate(int audioBitrate) {
        this.audioBitrate = audioBitrate;
        // Without audio support the field shows "N/A" whatever the stored value.
        audioField.setText(audioSupported ? audioBitrate == 0 ? "?" : "" + audioBitrate/1024 : "N/A");
    }
    
    /**
     * Copies only the two current rates; the original rates and the audio support flag keep their
     * own values.
     */
    void copyFrom(Effect source) {
        if ( source instanceof BitrateTool) {
            BitrateTool other = (BitrateTool) source;
            videoBitrate = other.videoBitrate;
            audioBitrate = other.audioBitrate;
        }
    }

    @Override
    public boolean isStackable() {
        return true;
    }

    @Override
    public String describe() {
        return "Video: " +  MediaInfo.formatBitrateKbps(videoBitrate) + "\nAudio: " +  MediaInfo.formatBitrateOrNa(audioSupported, audioBitrate);
    }

    @Override
    public void setupFrom(MediaInfo info) {
    }

    @Override
    public void updateFrom(MediaInfo result) {
        // Sets both the fallback originals and the current values from the probed media; the audio
        // pair is 0 when there is no audio stream.
        originalVideoBitrate = result.getVideoBitrate();
        videoBitrate = originalVideoBitrate;
        audioSupported = result.hasAudioStream();
        if (audioSupported) {
            originalAudioBitrate = result.getAudioBitrate();
        } else {
            originalAudioBitrate = 0;
        }
        audioBitrate = originalAudioBitrate;
    }
    private boolean audioSupported;
}
