/*
 * A single tap on the increment button steps the resize tool up one size, keeping the source
 * aspect ratio.
 */
package unnamed;

import android.view.View;

class IncrementClickListener implements View.OnClickListener {
    final ResizeTool resizeTool;

    IncrementClickListener(ResizeTool resizeTool) {
        this.resizeTool = resizeTool;
    }

    @Override
    public void onClick(View v) {
        resizeTool.increaseSize();
    }
}
