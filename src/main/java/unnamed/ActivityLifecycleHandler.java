package unnamed;

import android.app.Activity;

public class ActivityLifecycleHandler implements LicenseCallback {

    /**
     * Set on the first resume and never cleared. After that, onRestart leaves registration to
     * onResume.
     */
    private boolean shown;
    private Activity activity;

    public ActivityLifecycleHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResume() {
        AddonRegistry.register(activity);
        shown = true;
    }

    @Override
    public void onPause() {
        // Every pause unregisters, and the next resume registers again.
        AddonRegistry.unregister(activity);
    }

    @Override
    public void onRestart() {
        if (!shown) {
            AddonRegistry.register(activity);
        }
    }

    @Override
    public void onDestroy() {
    }

}
