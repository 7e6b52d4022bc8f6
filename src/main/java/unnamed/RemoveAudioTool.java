/*
 * Effect that drops the audio stream by passing -an. It has no dialog layout, cannot be stacked
 * and ignores media info, though its icon and name use the replace-audio resources.
 */
package unnamed;

import android.content.Context;

public class RemoveAudioTool extends SizedEffect {
    public RemoveAudioTool() {
        super(0, DrawableIds.replace_audio, StringIds2.replace_audio);
    }

    @Override
    public String[] getArgs() {
        return new String[] {"-an"};
    }

    @Override
    public boolean isTimed() {
        return false;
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
        return "Remove audio";
    }

    @Override
    public void setupFrom(MediaInfo info) {

    }

    @Override
    public void updateFrom(MediaInfo result) {
    }
}
