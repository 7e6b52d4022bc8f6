/*
 * A long press on increment or decrement sets that direction's flag and starts the repeat runnable
 * on that button. Returning true consumes the press, so no click follows it.
 */
package unnamed;

import android.view.View;

class ResizeLongClickListener implements View.OnLongClickListener {
    final ResizeTool resizeTool;

    ResizeLongClickListener(ResizeTool resizeTool) {
        this.resizeTool = resizeTool;
    }

    @Override
    public boolean onLongClick(View v) {
        if (ViewIds3.increment == v.getId()) {
            resizeTool.incrementing = true;
            resizeTool.incrementButton.post(resizeTool.repeatRunnable);
        } else if (ViewIds3.decrement == v.getId()) {
            resizeTool.decrementing = true;
            resizeTool.decrementButton.post(resizeTool.repeatRunnable);
        }
        return true;
    }
}
