package unnamed;

import android.app.Activity;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

/**
 * The add-on screens whose pro licence has been confirmed (ActivityLifecycleHandler). A refused
 * licence takes a screen out and tells the user; a destroyed screen is let go, so the registry
 * does not keep it alive.
 */
public abstract class AddonRegistry {

	private static final Set<Activity> licensed = new HashSet<Activity>();

	public static void register(Activity activity) {
		licensed.add(activity);
	}

	public static void unregister(Activity activity) {
		licensed.remove(activity);
		AppUtils.showCenteredToast(activity, "Not licensed", Toast.LENGTH_LONG);
	}

	public static void release(Activity activity) {
		licensed.remove(activity);
	}
}
