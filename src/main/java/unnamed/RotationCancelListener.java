package unnamed;

import android.content.DialogInterface;

/**
 * Cancel on the rotate dialog restores the direction the tool had when the dialog opened.
 */
class RotationCancelListener implements DialogInterface.OnClickListener {
    final RotateTool tool;
    final Direction direction;

    RotationCancelListener(RotateTool tool, Direction direction) {
        this.tool = tool;
        this.direction = direction;
    }

    public void onClick(DialogInterface dialog, int which) {
        tool.setDirection(direction);
        dialog.cancel();
    }
}
