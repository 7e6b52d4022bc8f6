/*
 * Static helpers that activities share for the options menu and the file-list context menu.
 * buildContextMenu adds entries with ids 0 and 1, and handleContextItem dispatches on those same
 * ids, so the two must change together. inflateMenu picks the menu resource by the time since
 * first run. handleMenuItem starts the matching activity or page and returns false for unknown
 * ids, so the caller can handle those itself.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AdapterView;

import java.io.File;
import java.util.List;

import org.fennevel.common.act.About;
import org.fennevel.videotoolbox.act.Settings;

public abstract class MenuHelper {

    /**
     * Returns true when the id matched about, settings or rate; any other id returns false and
     * starts nothing.
     */
    public static boolean handleMenuItem(
            Activity act, MenuItem item, boolean showHome) {
        int id = item.getItemId();
        boolean isHandled = true;
        if (id == ViewIds.about) {
            act.startActivity(new Intent(act, About.class));
        } else if (id == ViewIds.settings) {
            // Settings is started for a result with request code 33888, which arrives in the
            // calling activity's onActivityResult.
            act.startActivityForResult(new Intent(act, Settings.class), 33888);
        } else if (id == ViewIds.rate) {
            String uri = "market://details?id=" + act
                    .getApplication().getPackageName();
            AppUtils.openWebPage(act, uri);
        } else {
            isHandled = false;
        }
        return isHandled;
    }

    public static boolean inflateMenu(
            Activity act, Menu menu) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(act);
        // Always returns true, so a menu is always shown; an elapsed value of exactly 172800 still
        // gets the plain menu because the comparison is strict.
        long timeElapsed = AppUtils.getTimeSinceFirstRun(prefs);
        // Offer the rate entry once more than two days have passed
        if (timeElapsed > 172800L) {
            MenuInflater mInflater = new MenuInflater(act.getApplication());
            mInflater.inflate(MenuIds.menu_with_rate, menu);
        } else {
            MenuInflater mInflater = new MenuInflater(act.getApplication());
            mInflater.inflate(MenuIds.menu, menu);
        }
        return true;
    }

    public static void onHomeClick(Activity act) {
        // Restarts this package's first ACTION_MAIN activity; the package must declare at least
        // one, since the first query match is taken.
        PackageManager pm = act.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setPackage(act.getPackageName());
        List<ResolveInfo> activities
                = pm.queryIntentActivities(intent, 0);
        ResolveInfo homeInfo = activities.get(0);
        ActivityInfo homeActivity = homeInfo.activityInfo;
        Intent startIntent = new Intent(Intent.ACTION_MAIN);
        startIntent.setComponent(new ComponentName(
                homeActivity.packageName, homeActivity.name));
        // CLEAR_TOP with NEW_TASK brings that activity forward and closes activities above it; the
        // wlfl extra is set to true for the receiving activity.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startIntent.putExtra("wlfl", true);
        act.startActivity(startIntent);
    }

    /**
     * Both ids come from buildContextMenu: 0 (Select or Open directory) goes to the listener, and
     * 1 resolves the row's name against cwd and offers a chooser to play it; other ids return
     * false.
     */
    public static boolean handleContextItem(Activity activity,
            MenuItem item, File cwd, FileListAdapter adapter, ItemSelectionListener listener) {
        AdapterView.AdapterContextMenuInfo info =
                (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        boolean isHandled = true;
        switch (item.getItemId()) {
            case 0:
                listener.onItemChosen(info.position, info.id);
                break;
            case 1:
                FileListItem fli = adapter.getItem(info.position);
                File file = new File(cwd, fli.name);
                AppChooser.show(activity, FileUtils.fileToUri(file),
                        "Play video file with", null);
                break;
            default:
                isHandled = false;
        }
        return isHandled;
    }

    public static void buildContextMenu(ContextMenu menu,
                                        ContextMenu.ContextMenuInfo menuInfo, FileListAdapter adapter) {

        AdapterView.AdapterContextMenuInfo info =
                (AdapterView.AdapterContextMenuInfo) menuInfo;
        // Rows with a negative id get no entries at all; files get Select and Play video, folders
        // only Open directory, and other item types only the header title.
        if (info.id >= 0) {
            FileListItem item = adapter.getItem(info.position);
            menu.setHeaderTitle(item.name);
            if (item instanceof FileItem) {
                menu.add(0, 0, 0, "Select");
                menu.add(0, 1, 0, "Play video");
            } else if (item instanceof FolderItem) {
                menu.add(0, 0, 0, "Open directory");
            }
        }
    }

}
