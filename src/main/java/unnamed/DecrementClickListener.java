/*
 * A single tap on the decrement button steps the resize tool down one size, keeping the source
 * aspect ratio.
 */
package unnamed;

import android.view.View;

class DecrementClickListener implements View.OnClickListener {
    final ResizeTool resizeTool;

    DecrementClickListener(ResizeTool resizeTool) {
        this.resizeTool = resizeTool;
    }

    @Override
    public void onClick(View v) {
        resizeTool.decreaseSize();
    }
}
