package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class ToolDialogBuilder extends AlertDialog.Builder {
    /**
     * tool.layoutId is the dialog layout and tool.nameId the title string id.
     */
    public ToolDialogBuilder(Context context, Effect tool) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(tool.layoutId, null);
        setView(layout);
        setTitle(context.getString(tool.nameId));
    }
}
