/*
 * Runs once after AppUtils.refreshChildViews posts it and restyles only the direct children of the
 * group. ImageButtons with a level-list drawable switch to level 1, and other TextViews get black
 * text.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.LevelListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

final class ChildViewRefresher implements Runnable {

    final ViewGroup parent;

    ChildViewRefresher(ViewGroup vg) {
        this.parent = vg;
    }

    @Override
    public void run() {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = parent.getChildAt(i);
            // ImageButton is tested first. Nested groups are not descended into.
            if (v instanceof ImageButton) {
                ImageButton ib = (ImageButton) v;
                if (ib.getDrawable() != null && (ib.getDrawable() instanceof LevelListDrawable)) {
                    ib.getDrawable().setLevel(1);
                }
            } else if (v instanceof TextView) {
                ((TextView) v).setTextColor(Color.BLACK);
            }
        }
    }
}
