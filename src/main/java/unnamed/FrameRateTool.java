/*
 * Effect that forces the output frame rate. It is built with a fixed fps, has no dialog, icon or
 * name ids, and ignores media info.
 */
package unnamed;

import android.content.Context;

public class FrameRateTool extends SizedEffect {
    private double fps;

    public FrameRateTool(double fps) {
        super(0, 0, 0);
        this.fps = fps;
    }

    @Override
    public String[] getArgs() {
        // Uses Java's text form of a double, so 30 becomes "-r 30.0" while 29.97 stays 29.97.
        return new String[] {"-r", fps + ""};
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
        return fps + " fps";
    }

    @Override
    public void setupFrom(MediaInfo info) {
    }

    @Override
    public void updateFrom(MediaInfo result) {

    }
}
