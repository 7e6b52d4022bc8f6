/*
 * When a dialog button is pressed, applies the chosen Effect to the editor with an
 * EditToolCallback built from this listener, then cancels the dialog; which button was pressed is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.act.EditVideo;

public class EditToolClickListener
        implements DialogInterface.OnClickListener {

    final EditVideo editor;
    final Effect item;

    public EditToolClickListener(EditVideo editor,
            Effect item) {
        this.editor = editor;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        item.applyTo(editor, new EditToolCallback(this));
        dialog.cancel();
    }
}
