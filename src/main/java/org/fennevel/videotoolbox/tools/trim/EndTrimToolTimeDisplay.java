/*
 * Ties the trim dialog's end-time button to the end of the TrimEffect's range: it reads and writes
 * tool.endTime, and its reset moves the end to the full length of the video.
 */
package org.fennevel.videotoolbox.tools.trim;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.MediaInfo;
import unnamed.StringIds2;

public class EndTrimToolTimeDisplay extends TrimToolTimeDisplay {

    public EndTrimToolTimeDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getTitleResource() {
        return StringIds2.end_time;
    }

    @Override
    public int getNeutralButtonResource() {
        return StringIds2.video_end;
    }

    @Override
    public float getToolTime() {
        // setToolAndSetUp reads this to label the button, so tool must already be set or this
        // throws NullPointerException.
        return tool.endTime;
    }

    @Override
    public void setToolTime(Context context, float seconds) {
        tool.setEndTime(context, seconds);
    }

    @Override
    public void resetToolTime(Context context, long duration) {
        // duration comes in microseconds and is turned into seconds first; 90,000,000 microseconds
        // puts the end at 90 seconds.
        tool.setEndTime(context, MediaInfo.microsToSeconds(duration));
    }
}
