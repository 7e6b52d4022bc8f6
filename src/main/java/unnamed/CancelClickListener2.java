/*
 * Dialog button listener that only cancels the dialog; it keeps the EditVideo it was given but
 * does not read it here.
 */
package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.act.EditVideo;

public class CancelClickListener2 implements DialogInterface.OnClickListener {
    final EditVideo editVideo;
    public CancelClickListener2(EditVideo editVideo) {
        this.editVideo = editVideo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
