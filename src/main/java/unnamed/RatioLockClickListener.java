/*
 * A tap on the lock button flips the resize tool's ratio lock, then swaps the button image to
 * match the new state.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

class RatioLockClickListener implements View.OnClickListener {
    final ResizeTool resizeTool;
    final ImageButton lock;

    RatioLockClickListener(ResizeTool resizeTool, ImageButton lock) {
        this.resizeTool = resizeTool;
        this.lock = lock;
    }

    @Override
    public void onClick(View v) {
        resizeTool.toggleLocked();
        resizeTool.updateLockIcon(lock);
    }
}
