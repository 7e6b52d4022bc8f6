package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

/**
 * Lets the user pick the app that views a video: a dialog lists the installed players, and the
 * chosen one is started on the uri. Serves the file list's "Play video" and the render queue.
 */
public class AppChooser implements DialogInterface.OnClickListener {

    private final Activity activity;
    private final Intent intent;
    private final PlayerInfo[] players;

    /**
     * Only show creates instances, once it has the intent and the player list ready.
     */
    private AppChooser(Activity activity, Intent intent, PlayerInfo[] players) {
        this.activity = activity;
        this.intent = intent;
        this.players = players;
    }

    public static void show(Activity activity, Uri uri, String title,
            DialogInterface.OnCancelListener cancelListener) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> found = pm.queryIntentActivities(intent, 0);
        // Returning here means cancelListener is never attached, so the caller gets no cancel
        // callback when no player exists.
        if (found.isEmpty()) {
            AppUtils.showCenteredToast(activity, "No video player found", Toast.LENGTH_LONG);
            return;
        }
        // names and players share indexes, so the position the dialog reports to onClick selects
        // the matching package.
        PlayerInfo[] players = new PlayerInfo[found.size()];
        String[] names = new String[players.length];
        for (int i = 0; i < players.length; i++) {
            ResolveInfo info = found.get(i);
            names[i] = info.loadLabel(pm).toString();
            players[i] = new PlayerInfo(names[i], info.activityInfo.packageName);
        }
        new AlertDialog.Builder(activity).setTitle(title)
                .setItems(names, new AppChooser(activity, intent, players))
                .setOnCancelListener(cancelListener).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The intent built in show is reused; setPackage replaces any package set by an earlier
        // tap, so only the newly picked player can receive it.
        intent.setPackage(players[which].packageName);
        activity.startActivity(intent);
    }
}
