/*
 * Cancel button of the resize dialog: puts back the width, height and lock saved in copy when the
 * dialog opened, then cancels the dialog.
 */
package unnamed;

import android.content.DialogInterface;

class ResizeCancelListener implements DialogInterface.OnClickListener {
    final ResizeTool resizeTool;

    ResizeCancelListener(ResizeTool resizeTool) {
        this.resizeTool = resizeTool;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        resizeTool.copyFrom(resizeTool.copy);
        dialog.cancel();
    }
}
