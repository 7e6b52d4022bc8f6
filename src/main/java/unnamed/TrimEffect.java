/*
 * Trim settings in seconds, turned into -ss and -t arguments. applyTo saves a backup and shows the
 * trim dialog, then wires the dialog's start and end displays to this object. Cancel restores the
 * backup and OK reports the effect. The setters keep startTime below endTime and keep endTime
 * within the media length, taken from the microsecond duration that updateFrom or setupFrom
 * stores.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import org.fennevel.videotoolbox.tools.trim.EndTrimToolTimeDisplay;
import org.fennevel.videotoolbox.tools.trim.StartTrimToolTimeDisplay;

public class TrimEffect extends SizedEffect {

    private long duration;
    public float startTime;
    public float endTime;
    /**
     * transient, so this saved copy is left out when the effect is serialized.
     */
    transient TrimEffect backup;

    public TrimEffect() {
        super(LayoutIds3.trim_dialog, DrawableIds.trim, StringIds2.Trim);
    }

    public String[] getArgs() {
        int start = (int) startTime;
        // Start is cut to whole seconds and length to two decimals: a length of 12.3456 becomes
        // 1234, then 12.34.
        double length = (int) (getLength() * 100);
        length = length / 100;
        // With endTime 0 no -t is added, so the length is not bounded.
        if (endTime == 0) {
            return new String[] { "-ss", "" + start };
        }
        return new String[] { "-ss", "" + start, "-t", "" + length };
    }

    public boolean isTimed() {
        return true;
    }

    public void updateFrom(MediaInfo settings) {
        startTime = 0;
        duration = settings.durationMicros;
        endTime = settings.getDurationSeconds();
    }

    public void applyTo(Context ctx, EffectCallback callback) {
        // The backup is taken before the dialog opens, because CancelRestoreListener copies it
        // back.
        backup = new TrimEffect();
        backup.copyFrom(this);
        // select start/end time
        ToolDialogBuilder toolDialogBuilder = new ToolDialogBuilder(ctx, this);
        toolDialogBuilder.setPositiveButton(android.R.string.ok, new TrimOkListener(this, callback));
        toolDialogBuilder.setNegativeButton(android.R.string.cancel, new CancelRestoreListener(this));
        AlertDialog dialog = toolDialogBuilder.create();
        dialog.show();

        // The displays are looked up after show(), once the dialog's views exist.
        StartTrimToolTimeDisplay startDisplay = (StartTrimToolTimeDisplay) dialog.findViewById(ViewIds3.start_time);
        startDisplay.duration = duration;
        startDisplay.setToolAndSetUp(this);
        EndTrimToolTimeDisplay endDisplay = (EndTrimToolTimeDisplay) dialog.findViewById(ViewIds3.end_time);
        endDisplay.duration = duration;
        endDisplay.setToolAndSetUp(this);
    }


    public boolean isStackable() {
        return true;
    }

    public String describe() {
        return new TimeCode(startTime) + " to " + new TimeCode(endTime);
    }

    public void copyFrom(TrimEffect tool) {
        startTime = tool.startTime;
        endTime = tool.endTime;
    }

    public void setupFrom(MediaInfo settings) {
        duration = settings.durationMicros;
        float mediaLength = settings.getDurationSeconds();
        // A start past the media end resets to 0, and an end past it is clamped: start 90 and end
        // 100 on a 60 s clip become 0 and 60.
        if (mediaLength < startTime) {
            startTime = 0;
        }
        if (mediaLength < endTime) {
            endTime = mediaLength;
        }
    }

    public void setStartTime(Context ctx, float value) {
        // A start at or after the end becomes one second before the end, but not below 0: with end
        // 10, a value of 12 gives 9.
        if (value >= endTime) {
            startTime = endTime - 1;
            if (startTime < 0) {
                startTime = 0;
            }
            AppUtils.showCenteredToast(ctx, "Start time must be before end time", Toast.LENGTH_SHORT);
        } else {
            startTime = value;
        }
    }

    public void setEndTime(Context ctx, float value) {
        float mediaLength = MediaInfo.microsToSeconds(duration);
        // With start 5, a value of 3 gives 6, capped at the media length; any value above the
        // media length becomes the media length.
        if (value <= startTime) {
            endTime = startTime + 1;
            if (endTime > mediaLength) {
                endTime = mediaLength;
            }
            AppUtils.showCenteredToast(ctx, "End time must be after start time", Toast.LENGTH_SHORT);
        } else if (value > mediaLength) {
            endTime = mediaLength;
            TimeCode timecode = new TimeCode(mediaLength);
            AppUtils.showCenteredToast(ctx, "End time must be before " + timecode, Toast.LENGTH_SHORT);
        } else {
            endTime = value;
        }
    }

    public float getLength() {
        return endTime - startTime;
    }



}
