package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One entry of a render job's popup menu. The id is the action code that
 * RenderQueueActivity.runJobAction switches on.
 */
public class JobAction {

    public final int id;
    public final String title;
    public final Drawable icon;

    public JobAction(int id, String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }
}
