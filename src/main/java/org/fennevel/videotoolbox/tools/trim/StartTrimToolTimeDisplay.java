/*
 * Ties the trim dialog's start-time button to the start of the TrimEffect's range, reading and
 * writing tool.startTime.
 */
package org.fennevel.videotoolbox.tools.trim;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.StringIds2;

public class StartTrimToolTimeDisplay extends TrimToolTimeDisplay {

    public StartTrimToolTimeDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getTitleResource() {
        return StringIds2.start_time;
    }

    @Override
    public int getNeutralButtonResource() {
        return StringIds2.video_start;
    }

    @Override
    public float getToolTime() {
        return tool.startTime;
    }

    @Override
    public void setToolTime(Context context, float seconds) {
        tool.setStartTime(context, seconds);
    }

    @Override
    public void resetToolTime(Context context, long duration) {
        // The start of a video is always at 0, so duration goes unused here; it is taken only to
        // match the shared signature.
        tool.setStartTime(context, 0);
    }
}
