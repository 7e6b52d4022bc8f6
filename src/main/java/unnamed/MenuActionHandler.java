/*
 * Routes menu and home clicks into activity launches; as a singleton it is shared by every
 * activity that injects it. The About, settings and website items each start their own screen or
 * page. The About and settings launches copy the caller's "taskDefinitionId" extra forward. Home
 * opens the settings activity when that id is present and the dashboard otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import org.fennevel.common.act.About;
import org.fennevel.common.act.AddonSettings;

@Singleton
public class MenuActionHandler {

    private final AddonInfo addonInfo;

    @Inject
    public MenuActionHandler(AddonInfo addonInfo) {
        this.addonInfo = addonInfo;
    }

    public boolean onMenuItemSelected(Activity activity, MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == ViewIds2.about) {
            onAboutClick(activity);
        } else if (itemId == ViewIds2.settings) {
            openSettings(activity);
        } else if (itemId == ViewIds2.website) {
            AppUtils.openWebPage(activity, addonInfo.getWebsiteUrl());
        }
        // Returns true even for ids it does not recognise, so every item is reported as handled.
        return true;
    }

    public void onAboutClick(Activity activity) {
        Intent intent = new Intent(activity, About.class);
        copyTaskIdExtra(activity, intent);
        activity.startActivity(intent);
    }

    public void openSettings(Activity activity) {
        Intent intent = new Intent(activity, AddonSettings.class);
        copyTaskIdExtra(activity, intent);
        activity.startActivity(intent);
    }

    public void onHomeClick(Activity activity) {
        Intent intent = null;
        // With a task id, Home goes to the add-on's settings activity for that task; without one,
        // it goes to the dashboard.
        if (activity.getIntent().hasExtra("taskDefinitionId")) {
            intent = new Intent(activity, addonInfo.getSettingsActivity());
            intent.putExtra("taskDefinitionId", activity.getIntent().getExtras().getLong("taskDefinitionId"));
        } else {
            intent = new Intent(activity, addonInfo.getDashboardActivity());
        }
        // setFlags replaces all flags with CLEAR_TOP alone, the exact value that
        // AppUtils.hasClearTopFlag compares against.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * The extra is forwarded only when the current activity's intent has it, so screens opened
     * without a task id get none.
     */
    public void copyTaskIdExtra(Activity activity, Intent intent) {
        if (activity.getIntent().hasExtra("taskDefinitionId")) {
            intent.putExtra("taskDefinitionId", activity.getIntent().getExtras().getLong("taskDefinitionId"));
        }
    }

}
