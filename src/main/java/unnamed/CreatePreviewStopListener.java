/*
 * The preview progress dialog's Stop button passes each click to CreatePreview.stopRendering,
 * which finishes the activity and then exits the conduit.
 */
package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.act.CreatePreview;

public class CreatePreviewStopListener
        implements DialogInterface.OnClickListener {

    final CreatePreview preview;

    public CreatePreviewStopListener(CreatePreview preview) {
        this.preview = preview;
    }

    /**
     * Every button stops rendering, whatever the value of which.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        CreatePreview.stopRendering(preview);
    }
}
