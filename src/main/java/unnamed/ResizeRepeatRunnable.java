/*
 * Repeats a size step every 100 ms while the incrementing or decrementing flag is set. Once
 * stopIncrementing or stopDecrementing clears the flag, the next run posts nothing and the loop
 * ends.
 */
package unnamed;

class ResizeRepeatRunnable implements Runnable {
    final ResizeTool resizeTool;

    ResizeRepeatRunnable(ResizeTool resizeTool) {
        this.resizeTool = resizeTool;
    }
    @Override
    public void run() {
        if (resizeTool.incrementing) {
            resizeTool.increaseSize();
            resizeTool.incrementButton.postDelayed(this, 100);
        } else if (resizeTool.decrementing) {
            resizeTool.decreaseSize();
            resizeTool.decrementButton.postDelayed(this, 100);
        }
    }
}
