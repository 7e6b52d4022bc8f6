/*
 * Effect that scales the output to a chosen width and height, passed as -s WxH. updateFrom and
 * setupFrom record the source size, its reduced aspect ratio, and the transposed ratio used for
 * height edits. applyTo saves width, height and lock in copy and opens the dialog. It wires the
 * fields, lock and step buttons to listener classes that call back into setWidth, setHeight,
 * increaseSize and decreaseSize. Those setters write into the dialog's views, so they need applyTo
 * to have run.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import org.fennevel.videotoolbox.view.ResizePickerButton;

public class ResizeTool extends SizedEffect {
    private int appliedWidth;    //the video's original width, or 0 if not set up with an example video
    private int appliedHeight;   //the video's original height, or 0 if not set up with an example video
    transient AspectRatio aspectRatio;    //the aspect ratio of the original video
    private transient AspectRatio aspectRatioAlt;  //the original ratio, inverted so portrait x and y are transposed
    /**
     * The target size in pixels; unlike the transient ratio and view fields, these are kept when
     * the effect is serialized.
     */
    int width;
    int height;
    /**
     * Ratio lock; copied by copyFrom and switched on by updateFrom.
     */
    private boolean locked;
    private transient TextView ratioLabel;
    transient ResizePickerButton incrementButton;
    transient ResizePickerButton decrementButton;
    /**
     * Read by ResizeRepeatRunnable on each run. The long-click listener sets them, and
     * stopIncrementing and stopDecrementing clear them.
     */
    transient boolean incrementing;
    transient boolean decrementing;
    /**
     * One runnable serves both buttons and checks the flags to choose the direction.
     */
    final transient Runnable repeatRunnable = new ResizeRepeatRunnable(this);
    private final transient View.OnLongClickListener longClickListener = new ResizeLongClickListener(this);
    transient EditText heightField;
    transient EditText widthField;
    transient ResizeTool copy;

    public ResizeTool() {
        super(LayoutIds3.resize_dialog, DrawableIds.resize, StringIds2.Resize);
    }

    public ResizeTool(int width, int height) {
        super(LayoutIds3.resize_dialog, DrawableIds.resize, StringIds2.Resize);
        this.width = width;
        this.height = height;
    }

    @Override
    public void updateFrom(MediaInfo result) {
        // The target starts at the source size, with the lock on.
        width = result.width;
        height = result.height;
        readSize(result);
        setLocked(true);
    }

    private void readSize(MediaInfo result) {
        appliedWidth = result.width;
        appliedHeight = result.height;
        updateAspectRatio();
    }

    private void updateAspectRatio() {
        // Both ratios are derived together, so height edits use the transposed form of the same
        // ratio.
        aspectRatio = AspectRatioUtil.reduce(appliedWidth, appliedHeight);
        aspectRatioAlt = aspectRatio.invert();
    }

    @Override
    public String[] getArgs() {
        // For 1280 and 720 the result is "-s", "1280x720".
        int width = getWidth();
        int height = getHeight();
        return new String[] {
                "-s", width + "x" + height,
        };
    }

    @Override
    public boolean isTimed() {
        return false;
    }

    @Override
    public void applyTo(Context context, EffectCallback callback) {
        // The snapshot is taken before any field can change, so Cancel restores the state from
        // before the dialog.
        copy = new ResizeTool();
        copy.copyFrom(this);
        ToolDialogBuilder builder = new ToolDialogBuilder(context, this);
        builder.setPositiveButton(android.R.string.ok, new ResizeOkListener(this, context, callback));
        builder.setNegativeButton(android.R.string.cancel, new ResizeCancelListener(this));
        AlertDialog dialogue = builder.create();
        dialogue.show();
        widthField = (EditText) dialogue.findViewById(ViewIds3.width);
        heightField =  (EditText) dialogue.findViewById(ViewIds3.height);
        incrementButton = (ResizePickerButton) dialogue.findViewById(ViewIds3.increment);
        decrementButton = (ResizePickerButton) dialogue.findViewById(ViewIds3.decrement);
        incrementButton.setResizeTool(this);
        decrementButton.setResizeTool(this);
        incrementButton.setOnLongClickListener(longClickListener);
        decrementButton.setOnLongClickListener(longClickListener);
        ratioLabel = (TextView) dialogue.findViewById(ViewIds3.ratio);
        ImageButton lock = (ImageButton) dialogue.findViewById(ViewIds3.locked);
        // The theme level is set on the button before updateLockIcon chooses the locked or
        // unlocked image.
        lock.setImageLevel(ThemeColor.getThemeLevel(context));
        updateLockIcon(lock);
        // The values passed equal the stored ones and byUser is false, so these calls only fill
        // the fields and the ratio label.
        setWidth(getWidth(), false);
        setHeight(getHeight(), false);
        updateRatioLabel();

        widthField.setOnFocusChangeListener(new WidthFocusListener(this));

        heightField.setOnFocusChangeListener(new HeightFocusListener(this));

        incrementButton.setOnClickListener(new IncrementClickListener(this));
        decrementButton.setOnClickListener(new DecrementClickListener(this));

        lock.setOnClickListener(new RatioLockClickListener(this, lock));

    }

    final void increaseSize() {
        if (width > 0) {
            if ( aspectRatio == null) {
                updateAspectRatio();  //compute the ratio of width/height of the example
            }
            // The source ratio is used even when the lock is off. Width goes first and height
            // second, both with byUser false, so neither call snaps again. Nothing happens when
            // width is 0 or ceilRatio returns null.
            AspectRatio newRatio = AspectRatioUtil.ceilRatio(aspectRatio, width, 0, 2);
            if (newRatio != null) {
                setWidth(newRatio.components[0], false);
                setHeight(newRatio.components[1], false);
            }
        }
    }

    final void decreaseSize() {
        if (width > 0) {
            if ( aspectRatio == null) {
                updateAspectRatio();
            }
            AspectRatio newRatio = AspectRatioUtil.floorRatio(aspectRatio, width, 20, 2);
            // A result under 20 in either dimension is rejected, so stepping down stops at that
            // floor.
            if (newRatio != null && newRatio.components[0] >= 20 && newRatio.components[1] >= 20) {
                setWidth(newRatio.components[0], false);
                setHeight(newRatio.components[1], false);
            }
        }
    }

    void updateLockIcon(ImageButton lockIcon) {
        lockIcon.setImageResource(isLocked() ? DrawableIds.locked : DrawableIds.unlocked);
    }

    /**
     * Applies only one field: width when it differs from the stored width, otherwise height. With
     * 1280x720 stored and fields reading 1920 and 720, this calls setWidth(1920, true). If either
     * field is not a number, nothing changes.
     */
    void applyTypedSize(Context context) {
        int oldHeight = getHeight();
        int oldWidth = getWidth();
        try {
            int newHeight = Integer.parseInt(heightField.getText().toString());
            int newWidth = Integer.parseInt(widthField.getText().toString());
            if (oldWidth != newWidth) {  //which field changed?
                setWidth(newWidth, true);
            }
            else if (oldHeight != newHeight) {
                setHeight(newHeight, true);
            }
        }
        catch (NumberFormatException ignored) {
        }
    }

    @Override
    public boolean isStackable() {
        return true;
    }

    @Override
    public String describe() {
        return width + " x " + height;
    }

    void copyFrom(Effect other) {
        // Anything that is not a ResizeTool is ignored; the source size and aspect ratios are not
        // copied.
        if (other instanceof ResizeTool){
            ResizeTool resizeTool = (ResizeTool) other;
            width = resizeTool.width;
            height = resizeTool.height;
            locked = resizeTool.locked;
        }
    }

    @Override
    public void setupFrom(MediaInfo info) {
        // Unlike updateFrom, records only the source size and ratio, leaving the target size and
        // lock as they are.
        readSize(info);
    }

    /**
     * The text is always rewritten, but the ratio is recomputed only when the value changed,
     * byUser is true and the lock is on.
     */
    public void setWidth(int width, boolean byUser) {
        widthField.setText(width + "");
        if (this.width != width) {
            this.width = width;
            if (byUser && locked) {
                if ( aspectRatio == null) {
                    updateAspectRatio();  //compute the ratio of width/height of the example
                }
                //if the user modifies the value and the ratio is locked, compute a suitable new scale
                AspectRatio newRatio = AspectRatioUtil.closestRatio(aspectRatio, this.width, 20, 2);
                // byUser is false here, so these calls cannot snap again and the recursion stops
                // after one level.
                setWidth(newRatio.components[0], false);
                setHeight(newRatio.components[1], false);
            }
        }
        updateRatioLabel();
    }

    /**
     * Mirror of setWidth that uses the transposed ratio, so the returned components come as height
     * then width. For a 16:9 source the ratio used is 9:16, and components[0] is the height.
     */
    public void setHeight(int height, boolean byUser) {
        heightField.setText(height + "");
        if (this.height != height) {
            this.height = height;
            if (byUser && locked) {
                if ( aspectRatio == null) {
                    updateAspectRatio();  //compute the ratio of width/height of the example
                }
                //if the user modifies the value and the ratio is locked, compute a suitable new scale
                AspectRatio newRatio = AspectRatioUtil.closestRatio(aspectRatioAlt, this.height, 20, 2);
                //switch parameters, the ratio is inverted
                setHeight(newRatio.components[0], false);
                // Only the ratio is locked, so the width follows from the snapped height.
                setWidth(newRatio.components[1], false);
            }
        }
        updateRatioLabel();
    }

    private void updateRatioLabel() {
        // Reduces the current width and height rather than the source's, so with the lock off the
        // label shows whatever ratio the user has chosen.
        AspectRatio ratio = AspectRatioUtil.reduce(width, height);
        ratioLabel.setText(ratio.toString());
    }


    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void toggleLocked() {
        setLocked(!locked);
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Once this flag and decrementing are both false, the pending repeat run does nothing and
     * posts no more runs.
     */
    public void stopIncrementing() {
        incrementing = false;
    }

    public void stopDecrementing() {
        decrementing = false;
    }

}
