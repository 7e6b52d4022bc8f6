/*
 * Fixed vertical flip filter with no settings: its setup, update and apply methods do nothing, and
 * getArgs returns one constant filter string.
 */
package unnamed;

import android.content.Context;

public class VerticalFlipEffect extends FilterTool {
    public VerticalFlipEffect() {
        super(0, DrawableIds.flip_vertical, StringIds2.vertical_flip);
    }

    public String getArgs() {
        return "vflip [vflip]; [vflip]";
    }

    public void updateFrom(MediaInfo settings) {

    }

    public void applyTo(Context ctx, EffectCallback callback) {

    }

    /**
     * Not stackable, unlike TrimEffect.
     */
    public boolean isStackable() {
        return false;
    }

    public String describe() {
        return "Vertical flip";
    }

    public void setupFrom(MediaInfo settings) {
    }
}
