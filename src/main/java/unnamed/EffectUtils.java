/*
 * Helpers that turn an effect list into an EncodeJob, and that pick effects out of that list by
 * type. buildEncodeJob fills in the job's files and settings and asks FfmpegCommandBuilder for the
 * command arguments. It sets the job's progress total to the trimmed length when a TrimEffect is
 * present, or to the full media duration otherwise. Each find method scans the list in order and
 * returns the first instance of its type, or null when there is none.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

public class EffectUtils {

    public static EncodeJob buildEncodeJob(Context context, File input, File output,
            MediaInfo outputSettings, ArrayList<Effect> effects, boolean flushStreams) {
        EncodeJob job = new EncodeJob();

        job.output = output;
        job.settings = outputSettings;
        job.input = input;

        try {
            // The free flag is true only when the running app's package name equals this exact
            // string.
            boolean free = context.getPackageName().equals("org.fennevel.videotoolbox.trial");
            job.arguments = FfmpegCommandBuilder.buildCommand(input.getAbsolutePath(),
                    output.getAbsolutePath(), effects, outputSettings, free, flushStreams);
            TrimEffect trim = findTrimEffect(effects);
            // Progress total example: a 120 s clip trimmed from 10 s to 40 s gives 30; with no
            // trim it gives 120.
            if (trim == null) {
                job.progress = outputSettings.getDurationSeconds();
            } else {
                job.progress = trim.getLength();
            }
            return job;
        } catch (ConversionException e) {
            AppUtils.showCenteredToast(context, "Watermark not found. Unable to complete rendering." +
                    "\n\nPlease reinstall app.", 1);
            return null;
        }
    }

    public static TrimEffect findTrimEffect(ArrayList<Effect> effectsList) {
        // instanceof also matches subclasses, so the first subclass instance in the list counts as
        // a match.
        for (Effect effect : effectsList) {
            if (effect instanceof TrimEffect) {
                return (TrimEffect) effect;
            }
        }
        return null;
    }

    public static ResizeTool findResizeTool(ArrayList<Effect> effectsList) {
        for (Effect effect : effectsList) {
            if (effect instanceof ResizeTool) {
                return (ResizeTool) effect;
            }
        }
        return null;
    }

    public static WatermarkEffect findWatermarkEffect(ArrayList<Effect> effectsList) {
        for (Effect effect : effectsList) {
            if (effect instanceof WatermarkEffect) {
                return (WatermarkEffect) effect;
            }
        }
        return null;
    }

    public static RotateTool findRotateTool(ArrayList<Effect> effectsList) {
        for (Effect effect : effectsList) {
            if (effect instanceof RotateTool) {
                return (RotateTool) effect;
            }
        }
        return null;
    }

    public static BitrateTool findBitrateTool(ArrayList<Effect> effectsList) {
        for (Effect effect : effectsList) {
            if (effect instanceof BitrateTool) {
                return (BitrateTool) effect;
            }
        }
        return null;
    }

    public static RemoveAudioTool findRemoveAudioTool(ArrayList<Effect> effectsList) {
        for (Effect effect : effectsList) {
            if (effect instanceof RemoveAudioTool) {
                return (RemoveAudioTool) effect;
            }
        }
        return null;
    }

    /**
     * True when the list holds no RemoveAudioTool, which includes an empty list.
     */
    public static boolean hasNoRemoveAudioTool(ArrayList<Effect> effects) {
        return findRemoveAudioTool(effects) == null;
    }

}
