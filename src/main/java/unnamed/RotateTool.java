package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Spinner;

/**
 * Rotate tool: turns the picture by a quarter, half or three quarters, either way. The output
 * size follows the turn (adjustDimensions), so the command's aspect ratio matches the picture.
 */
public class RotateTool extends FilterTool {
    Rotation rotation = Rotation.DEGREES_90;
    Direction direction = Direction.CLOCKWISE;
    transient Spinner degreesSpinner;

    public RotateTool() {
        super(LayoutIds3.rotate_dialog, DrawableIds.rotate, StringIds2.Rotate);
    }

    /**
     * transpose=1 turns a quarter clockwise and transpose=2 a quarter counterclockwise; the output
     * is labelled like the flip filters' so further filters can follow it.
     */
    @Override
    public String getArgs() {
        int quarters = rotation.degrees / 90;
        if (direction == Direction.COUNTER_CLOCKWISE) {
            quarters = 4 - quarters;
        }
        switch (quarters) {
            case 1:
                return "transpose=1 [rotate]; [rotate]";
            case 2:
                return "hflip, vflip [rotate]; [rotate]";
            default:
                return "transpose=2 [rotate]; [rotate]";
        }
    }

    /**
     * A quarter turn either way swaps width and height; a half turn keeps them.
     */
    public int[] adjustDimensions(int width, int height) {
        if (rotation == Rotation.DEGREES_180) {
            return new int[] { width, height };
        }
        return new int[] { height, width };
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    @Override
    public void applyTo(Context context, EffectCallback callback) {
        ToolDialogBuilder builder = new ToolDialogBuilder(context, this);
        builder.setPositiveButton(android.R.string.ok, new RotationOkListener(this, callback));
        // The direction spinner changes the tool at once, so Cancel puts back the direction it had.
        builder.setNegativeButton(android.R.string.cancel, new RotationCancelListener(this, direction));
        AlertDialog dialog = builder.create();
        dialog.show();
        // The spinners exist only once the dialog is showing.
        degreesSpinner = (Spinner) dialog.findViewById(ViewIds3.degrees);
        degreesSpinner.setAdapter(new RotationSpinnerAdapter(this, context, Rotation.values()));
        degreesSpinner.setSelection(rotation.ordinal());
        Spinner directionSpinner = (Spinner) dialog.findViewById(ViewIds3.direction);
        directionSpinner.setAdapter(new DirectionSpinnerAdapter(this, context, Direction.values()));
        directionSpinner.setSelection(direction.ordinal());
        directionSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, directionSpinner));
    }

    @Override
    public boolean isStackable() {
        return true;
    }

    @Override
    public String describe() {
        return rotation.degrees + " degrees " + direction.label.toLowerCase();
    }

    @Override
    public void updateFrom(MediaInfo settings) {
    }

    @Override
    public void setupFrom(MediaInfo settings) {
    }
}
