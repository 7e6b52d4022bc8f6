/*
 * Handles a tap on a toolbox entry in EditVideo, and does nothing until the editor has a valid
 * input file. The tapped Effect is first refreshed from the current video info. Stackable effects
 * then go through applyTo and are added only when ItemSelectedCallback hears back, while other
 * effects are added to the used tools at once.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import org.fennevel.videotoolbox.act.EditVideo;

public class ToolBoxClickListener
        implements AdapterView.OnItemClickListener {

    final EditVideo editor;

    public ToolBoxClickListener(EditVideo editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
            View view, int position, long id) {
        if (EditVideo.hasValidInputFile(editor)) {
            Effect item = EditVideo.getToolBoxAdapter(editor)
                    .getItem(position);
            item.updateFrom(EditVideo.getVideoInfo(editor));
            if (item.isStackable()) {
                item.applyTo(editor, new ItemSelectedCallback(this));
            } else {
                EditVideo.addToolToUsed(editor, item);
            }
        }
    }
}
