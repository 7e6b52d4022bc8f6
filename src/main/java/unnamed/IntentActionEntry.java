/*
 * Defines a menu action that starts a stored intent from the given activity and shows a toast
 * naming the URI scheme when no app can handle it.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.inject.Inject;

public class IntentActionEntry extends ActionEntry {

    public final Intent intent;

    @Inject
    public IntentActionEntry(Context context, int iconId, String title, Intent intent) {
        super(context, iconId, title);
        // SINGLE_TOP is added only when the caller set no flags at all. The caller's intent object
        // is changed in place.
        if (intent.getFlags() == 0) {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        this.intent = intent;
    }

    @Override
    public void perform(Activity activity) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // The toast names the data scheme; for example, a "tel" URI shows "No tel app found".
            AppUtils.showCenteredToast(activity, "No " + intent.getData().getScheme() + " app found", Toast.LENGTH_LONG);
        }
    }

}
