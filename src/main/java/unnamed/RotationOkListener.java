package unnamed;

import android.content.DialogInterface;

/**
 * OK on the rotate dialog takes the chosen angle and reports the tool to the callback.
 */
class RotationOkListener implements DialogInterface.OnClickListener {
    final RotateTool tool;
    final EffectCallback callback;

    RotationOkListener(RotateTool tool, EffectCallback callback) {
        this.tool = tool;
        this.callback = callback;
    }

    public void onClick(DialogInterface dialog, int which) {
        tool.rotation = (Rotation) tool.degreesSpinner.getSelectedItem();
        callback.onEffectChanged(tool);
    }
}
