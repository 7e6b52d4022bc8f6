/*
 * Discards a managed EditVideo dialog when it is cancelled, by calling removeDialog with the id
 * fixed at construction, so a later showDialog for that id builds it afresh.
 */
package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.act.EditVideo;

public class DialogCancelListener
        implements DialogInterface.OnCancelListener {

    final int dialogId;
    final EditVideo editor;

    public DialogCancelListener(EditVideo editor,
            int dialogId) {
        this.editor = editor;
        this.dialogId = dialogId;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        editor.removeDialog(dialogId);
    }
}
