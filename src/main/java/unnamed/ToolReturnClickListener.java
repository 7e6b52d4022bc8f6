/*
 * Dialog button that moves a tool from the used list back to the toolbox. It removes the tool from
 * the used adapter, cancels the dialog, then adds the tool to the toolbox adapter and refreshes
 * that grid.
 */
package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.act.EditVideo;

public class ToolReturnClickListener implements DialogInterface.OnClickListener{
    final EditVideo editVideo;
    final Effect tool;
    public ToolReturnClickListener(EditVideo editVideo, Effect tool) {
        this.editVideo = editVideo;
        this.tool = tool;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EditVideo.getToolsUsedAdapter(editVideo).remove(tool);
        dialog.cancel();
        EditVideo.getToolBoxAdapter(editVideo).add(tool);
        EditVideo.getToolBoxAdapter(editVideo).notifyDataSetChanged();
    }
}
