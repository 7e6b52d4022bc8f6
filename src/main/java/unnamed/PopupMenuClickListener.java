/*
 * Shows a row's QuickAction popup anchored to its ImageButton when clicked; RenderQueueAdapter
 * attaches one to each finished or failed row's button, and show is given Integer.MIN_VALUE for
 * both numeric arguments.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

class PopupMenuClickListener implements View.OnClickListener {
    final RenderQueueAdapter adapter;
    final QuickAction popup;
    final ImageButton button;

    PopupMenuClickListener(RenderQueueAdapter adapter,
            QuickAction popup, ImageButton button) {
        this.adapter = adapter;
        this.popup = popup;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        popup.show(Integer.MIN_VALUE, Integer.MIN_VALUE, button);
    }

}
