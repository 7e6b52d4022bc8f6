package org.fennevel.videotoolbox.tools.trim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.TimeCode;
import unnamed.TimePickerFormatter;
import unnamed.TrimEffect;
import unnamed.TrimTimeClickListener;

/**
 * A button on the trim dialog that shows one end of the trim range and opens a time picker for
 * it. The subclasses say which end.
 */
public abstract class TrimToolTimeDisplay extends Button {

    /** Shared by the pickers: two digits per field. */
    public static final TimePickerFormatter formatter = new TimePickerFormatter();

    /** Length of the video in microseconds, the bound of both ends. */
    public long duration;
    protected TrimEffect tool;

    public TrimToolTimeDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToolAndSetUp(TrimEffect tool) {
        this.tool = tool;
        setText(new TimeCode(getToolTime()).toString());
        setOnClickListener(new TrimTimeClickListener(this, getContext()));
    }

    /** Title of the picker dialog. */
    public abstract int getTitleResource();

    /** Label of the picker's reset button. */
    public abstract int getNeutralButtonResource();

    public abstract float getToolTime();

    public abstract void setToolTime(Context context, float seconds);

    /** Puts this end back at its end of the video. */
    public abstract void resetToolTime(Context context, long duration);
}
