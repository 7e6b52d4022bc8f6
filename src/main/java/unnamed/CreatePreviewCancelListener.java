/*
 * Stops the preview render when its dialog is cancelled, by passing the stored CreatePreview to
 * CreatePreview.stopRendering; the dialog argument itself is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.act.CreatePreview;

public class CreatePreviewCancelListener
        implements DialogInterface.OnCancelListener {

    final CreatePreview preview;

    public CreatePreviewCancelListener(
            CreatePreview preview) {
        this.preview = preview;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        CreatePreview.stopRendering(preview);
    }
}
