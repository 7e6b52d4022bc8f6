/*
 * When the width field loses focus, applies the typed value as a user edit, so a locked ratio can
 * snap the height.
 */
package unnamed;

import android.view.View;

class WidthFocusListener implements View.OnFocusChangeListener {
    final ResizeTool resizeTool;

    WidthFocusListener(ResizeTool resizeTool) {
        this.resizeTool = resizeTool;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int newVal = Integer.parseInt(resizeTool.widthField.getText().toString());
                // Zero or a negative value is applied only once an aspect ratio exists; before
                // that the field simply keeps the text.
                if (newVal > 0 || resizeTool.aspectRatio != null) {
                    resizeTool.setWidth(newVal, true);
                }
            } catch (NumberFormatException ignored) {
                // Text that is not a number is replaced by the current width.
                resizeTool.setWidth(resizeTool.width, false);
            }
        }
    }
}
