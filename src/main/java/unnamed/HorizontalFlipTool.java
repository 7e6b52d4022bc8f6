/*
 * Filter effect that mirrors the video left to right. getArgs returns a filter-graph fragment
 * labelled hflip. It has no dialog layout, cannot be stacked, and ignores media info.
 */
package unnamed;

import android.content.Context;

public class HorizontalFlipTool extends FilterTool {
    public HorizontalFlipTool() {
        super(0, DrawableIds.flip_horizontal, StringIds2.horizontal_flip);
    }

    @Override
    public String getArgs() {
        return "hflip [hflip]; [hflip]";
    }

    @Override
    public void updateFrom(MediaInfo result) {
    }

    @Override
    public void applyTo(Context context, EffectCallback callback) {
    }

    @Override
    public boolean isStackable() {
        return false;
    }

    @Override
    public String describe() {
        return "Horizontal flip";
    }

    @Override
    public void setupFrom(MediaInfo info) {
    }
}
