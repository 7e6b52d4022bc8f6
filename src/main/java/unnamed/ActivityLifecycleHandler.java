package unnamed;

import android.app.Activity;

public class ActivityLifecycleHandler implements LicenseCallback {

    /**
     * Set on the first confirmed licence and never cleared. After that, an answer with the old key
     * does not register again.
     */
    private boolean shown;
    private Activity activity;

    public ActivityLifecycleHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLicensed() {
        AddonRegistry.register(activity);
        shown = true;
    }

    @Override
    public void onNotLicensed() {
        // A refused licence takes the screen out of the registry, and a later licensed answer
        // puts it back.
        AddonRegistry.unregister(activity);
    }

    @Override
    public void onLicensedOldKey() {
        if (!shown) {
            AddonRegistry.register(activity);
        }
    }

    @Override
    public void onNotMarketManaged() {
    }

}
