/*
 * OK button of the resize dialog. It applies whichever field was typed into, letting a locked
 * ratio adjust the other dimension, then reports the tool to the callback.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

class ResizeOkListener implements DialogInterface.OnClickListener {
    final ResizeTool resizeTool;
    final EffectCallback listener;
    final Context context;

    ResizeOkListener(ResizeTool resizeTool, Context context, EffectCallback listener) {
        this.resizeTool = resizeTool;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        resizeTool.applyTypedSize(context);
        listener.onEffectChanged(resizeTool);
    }
}
