/*
 * Cancel button of the bitrate dialog: puts back the video and audio bitrates saved in copy when
 * the dialog opened, then cancels the dialog.
 */
package unnamed;

import android.content.DialogInterface;

class BitrateCancelListener implements DialogInterface.OnClickListener {
    final BitrateTool bitrateTool;

    BitrateCancelListener(BitrateTool bitrateTool) {
        this.bitrateTool = bitrateTool;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        bitrateTool.copyFrom(bitrateTool.copy);
        dialog.cancel();
    }
}
