/*
 * Defines the base type for a menu action with a title and an icon; subclasses decide what perform
 * does.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class ActionEntry {

    public final CharSequence title;

    public final Drawable icon;

    public ActionEntry(Context context, int iconId, String title) {
        this.title = title;
        // The icon is loaded once, when the entry is constructed, from the given context's
        // resources.
        this.icon = context.getResources().getDrawable(iconId);
    }

    public abstract void perform(Activity activity);

}
