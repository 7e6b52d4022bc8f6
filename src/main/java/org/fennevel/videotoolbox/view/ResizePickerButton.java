package org.fennevel.videotoolbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import unnamed.ResizeTool;

/**
 * The resize dialog's + and - buttons. A long press keeps stepping the size (ResizeTool's repeat
 * runnable); lifting the finger ends it.
 */
public class ResizePickerButton extends Button {

    private ResizeTool resizeTool;

    public ResizePickerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResizeTool(ResizeTool resizeTool) {
        this.resizeTool = resizeTool;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (resizeTool != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            resizeTool.stopIncrementing();
            resizeTool.stopDecrementing();
        }
        return super.onTouchEvent(event);
    }
}
