/*
 * Opens the summary of an effect already added to the edit when its row in the used-tools list is
 * tapped.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import org.fennevel.videotoolbox.act.EditVideo;

public class ToolsUsedClickListener
        implements AdapterView.OnItemClickListener {

    final EditVideo editor;

    public ToolsUsedClickListener(EditVideo editor) {
        this.editor = editor;
    }


    /**
     * The position indexes the used-tools adapter, not the toolbox.
     */
    @Override
    public void onItemClick(AdapterView<?> parent,
            View view, int position, long id) {
        Effect item = EditVideo.getToolsUsedAdapter(editor)
                .getItem(position);
        // Unlike the toolbox listener, this runs without first checking that the input file is
        // valid.
        EditVideo.showToolSummaryFor(editor, item);
    }
}
