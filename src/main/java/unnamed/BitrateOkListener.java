/*
 * OK button of the bitrate dialog. It reads the video and audio fields as kbps, stores them as bps
 * and falls back to the rates read from the media when a field is not a number, then reports the
 * tool to the callback.
 */
package unnamed;

import android.content.DialogInterface;

class BitrateOkListener implements DialogInterface.OnClickListener {
    final BitrateTool bitrateTool;
    final EffectCallback listener;

    BitrateOkListener(BitrateTool bitrateTool, EffectCallback listener) {
        this.bitrateTool = bitrateTool;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Typed values are kbps and stored as bps: 128 becomes 131072, anything under 2 kbps is
            // raised to 2048, and anything an int cannot hold is capped at its largest value.
            bitrateTool.videoBitrate = (int) Math.min(Integer.parseInt(bitrateTool.videoField.getText() + "") *1024L, Integer.MAX_VALUE);
            if (bitrateTool.videoBitrate < 2*1024) {
                bitrateTool.videoBitrate = 2*1024;
            } else
            if (bitrateTool.videoBitrate > Integer.MAX_VALUE) {
                bitrateTool.videoBitrate = Integer.MAX_VALUE;
            }
        } catch (NumberFormatException ignored) {
            // Text that is not a number takes this path, such as the "?" shown for an unknown
            // rate, "N/A", or digits too long for an int. It puts back the rate read by updateFrom
            // and rewrites the field.
            bitrateTool.setVideoBitrate(bitrateTool.originalVideoBitrate);
        }
        try {
            bitrateTool.audioBitrate = (int) Math.min(Integer.parseInt(bitrateTool.audioField.getText() + "") *1024L, Integer.MAX_VALUE);
            if (bitrateTool.audioBitrate < 2*1024) {
                bitrateTool.audioBitrate = 2*1024;
            } else
            if (bitrateTool.audioBitrate > Integer.MAX_VALUE) {
                bitrateTool.audioBitrate = Integer.MAX_VALUE;
            }
        } catch (NumberFormatException ignored) {
            // When audio is unsupported, the disabled field holds "N/A", so parsing fails and the
            // rate falls back to originalAudioBitrate, which updateFrom set to 0.
            bitrateTool.setAudioBitrate(bitrateTool.originalAudioBitrate);
        }

        // Runs after both rates are stored, whichever path each one took.
        listener.onEffectChanged(bitrateTool);
    }
}
