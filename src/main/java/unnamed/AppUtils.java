/*
 * Gathers static helpers that share no state except SharedPreferences. They hash a file's bytes
 * into lowercase hex and choose text colour and backgrounds by SDK level. They build view intents
 * for web pages, market listings and email, and show a centred toast when no app can handle the
 * intent. They also store the first-run time in seconds, classify how an activity was launched,
 * and format a date as a time or a date depending on whether it falls today.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

/**
 * Utility methods.
 */
public abstract class AppUtils {

    /**
     * Computes the SHA-1 sum of the given file as lowercase hex.
     */
    public static String sha1OfFile(String path) throws IOException, NoSuchAlgorithmException {
        // If the "SHA1" algorithm is unavailable, NoSuchAlgorithmException reaches the caller
        // before any file is opened.
        MessageDigest md = MessageDigest.getInstance("SHA1");
        // The stream is opened before the try block, so the finally block only ever closes a
        // stream that actually opened. A missing file throws an IOException to the caller.
        InputStream in = new FileInputStream(path);
        byte[] data = new byte[8192];
        int read = 0;
        try {
            // read returns -1 at end of file, which ends the loop. Each chunk is fed with its real
            // length, so the last partial chunk of up to 8192 bytes is hashed correctly.
            while ((read = in.read(data)) >= 0) {
                md.update(data, 0, read);
            }
        } finally {
            in.close();
        }
        // A SHA-1 digest is 20 bytes, so the returned string has 40 hex characters.
        byte[] sha1hash = md.digest();
        return bytesToHex(sha1hash);
    }

    /**
     * Emits two lowercase hex characters per byte, in array order. An empty array gives an empty
     * string.
     */
    public static String bytesToHex(byte buf[]) {
        StringBuffer strbuf = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            strbuf.append(AppUtils.byteToHex(buf[i]));
        }
        return strbuf.toString();
    }

    public static String byteToHex(byte b) {
        // The byte is sign-extended to int before the shift. The 0x0F mask keeps only the wanted
        // nibble, so negative bytes work. For example, (byte) 0xAB gives nibbles 10 and 11, which
        // produce "ab".
        char[] digits = { hexDigit((b >>> 4) & 0x0F), hexDigit(b & 0x0F) };
        return new StringBuffer().append(digits[0]).append(digits[1]).toString();
    }

    public static char hexDigit(int x) {
        // 0 to 9 map to '0' to '9', and 10 to 15 map to 'a' to 'f'; for example, 12 gives 12 - 10
        // + 'a' = 'c'. Callers in this class only pass masked nibbles.
        return (x >= 0 && x <= 9) ? (char) (x + '0') : (char) (x - 10 + 'a');
    }

    public static void applyThemeTextColor(TextView v) {
        // Honeycomb and later get white text; earlier releases get black text.
        if (supportsHoneycomb()) {
            v.setTextColor(Color.WHITE);
        } else {
            v.setTextColor(Color.BLACK);
        }
    }

    public static void applyFakeButtonBackground(View v) {
        // Only pre-Honeycomb devices get the selector background. On newer devices the view's
        // background is left as it is.
        if (!supportsHoneycomb()) {
            v.setBackgroundResource(DrawableResources.fake_button_selector);
        }
    }

    public static boolean isSdkAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }

    public static boolean supportsHoneycomb() {
        return isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB);
    }

    public static File cacheFile(Context ctx, String fileName) {
        return new File(externalCacheDir(ctx), fileName);
    }

    public static File externalCacheDir(Context ctx) {
        // From SDK 8 this is the app's external cache directory; before that it is the root of
        // external storage.
        return Build.VERSION.SDK_INT >= 8 ? ctx.getExternalCacheDir() : Environment.getExternalStorageDirectory();
    }

    public static void refreshChildViews(View view) {
        // The view must be a ViewGroup or the cast throws. The refresh is posted to the view's
        // queue, so it runs after the current work on that thread.
        ViewGroup vg = (ViewGroup) view;
        vg.post(new ChildViewRefresher(vg));
    }

    public static boolean isNewsShown(Activity context) {
        // The flag defaults to true, so news keeps showing until setNewsShown(false) stores
        // otherwise.
        SharedPreferences prefs = context.getSharedPreferences("show_news", 0);
        return prefs.getBoolean("show", true);
    }

    public static void setNewsShown(Activity context, boolean shown) {
        SharedPreferences prefs = context.getSharedPreferences("show_news", 0);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("show", shown);
        // commit writes synchronously; its success result is ignored.
        edit.commit();
    }

    public static void sendEmail(Context context, String[] recipients, String subject, String body) {
        try {
            Intent msg = new Intent(Intent.ACTION_SEND);
            msg.setType("message/rfc822");
            // NEW_TASK lets the chooser start from a context that is not an activity.
            msg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            msg.putExtra(Intent.EXTRA_EMAIL, recipients);
            msg.putExtra(Intent.EXTRA_SUBJECT, subject);
            // A null body simply leaves out the text extra.
            if (body != null)
                msg.putExtra(Intent.EXTRA_TEXT, body);
            context.startActivity(Intent.createChooser(msg, "Send email using"));
        } catch (ActivityNotFoundException ex) {
            // With no activity able to handle the chooser, the user gets a centred toast instead
            // of a crash.
            showCenteredToast(context, "No email app found.", Toast.LENGTH_LONG);
        }
    }

    public static boolean hasProSignature(Context context) {
        // Returns true only when this package and the fixed package are signed with matching
        // certificates; any other comparison result gives false.
        return context.getPackageManager().checkSignatures(context.getPackageName(),
                "org.fennevel.taskbomb.pro") == PackageManager.SIGNATURE_MATCH;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, the result is false rather than an exception.
        return activeNetworkInfo == null ? false : activeNetworkInfo.isAvailable();
    }

    public static String getAppName(Context context) {
        return context.getString(StringIds.app_name);
    }

    public static String getVersionName(Context context, Class<?> cls) {
        try {
            // This ComponentName takes its package name from the context, so the version returned
            // is always this app's, whichever class is passed.
            ComponentName comp = new ComponentName(context, cls);
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(comp.getPackageName(), 0);
            return pinfo.versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // Returns null when the package is not found; getVersionCode returns 0 in the same
            // case.
            return null;
        }
    }

    public static int getVersionCode(Context context, Class<?> cls) {
        try {
            ComponentName comp = new ComponentName(context, cls);
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(comp.getPackageName(), 0);
            return pinfo.versionCode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static Toast makeCenteredToast(Context context, String text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        // The toast is centred with zero x and y offsets.
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    public static void showCenteredToast(Context ctx, String txt, int duration) {
        makeCenteredToast(ctx, txt, duration).show();
    }

    public static Toast makeCenteredToastRes(Context context, int resid, int duration) {
        Toast toast = Toast.makeText(context, resid, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    public static void startIntentSafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // On failure, the message is chosen from the URI scheme: "market" and "http" get their
            // own string resources, and any other scheme is shown followed by '?'. For example,
            // "https" shows "https?" because only the exact string "http" is matched.
            Uri data = intent.getData();
            String scheme = data.getScheme();
            Toast toast = scheme.equals("market") ? makeCenteredToastRes(context,
                    StringIds.android_market_not_found, Toast.LENGTH_LONG)
                    : scheme.equals("http") ? makeCenteredToastRes(context,
                            StringIds.browser_not_found, Toast.LENGTH_LONG) :
                            makeCenteredToast(context, scheme + "?", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public static Intent viewIntent(Uri uri) {
        Intent intent = new Intent();
        intent.setData(uri);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        return intent;
    }

    /**
     * A stored value of 0 means no first run has been recorded. The time is written only then, so
     * later calls keep the original timestamp.
     */
    public static void markFirstRun(SharedPreferences settings) {
        long time = getFirstRunTime(settings);
        if (time == 0) {
            // Stored in whole seconds since the epoch, not milliseconds.
            time = System.currentTimeMillis() / 1000;
            SharedPreferences.Editor edit = settings.edit();
            edit.putLong("first_run", time);
            edit.commit();
        }
    }

    public static long getFirstRunTime(SharedPreferences settings) {
        return settings.getLong("first_run", 0);
    }

    public static long getTimeSinceFirstRun(SharedPreferences settings) {
        // If markFirstRun was never called, the stored time is 0 and the result is the full number
        // of seconds since the epoch.
        return System.currentTimeMillis() / 1000 - getFirstRunTime(settings);
    }

    public static Intent viewIntentForUrl(String url) {
        return viewIntent(Uri.parse(url));
    }

    public static void openUri(Context context, Uri uri) {
        AppUtils.startIntentSafely(context, viewIntent(uri));
    }

    public static void openMarketListing(Context context, String pkg) {
        AppUtils.startIntentSafely(context, viewIntent(Uri.parse("market://details?id=" + pkg)));
    }

    public static void openWebPage(Context context, String url) {
        AppUtils.startIntentSafely(context, viewIntentForUrl(url));
    }

    public static boolean isStandardLaunch(Intent intent) {
        return !isSpecialLaunch(intent);
    }

    public static boolean isSpecialLaunch(Intent intent) {
        // A launch counts as special when its flags are exactly CLEAR_TOP or it carries the "wlfl"
        // extra.
        return AppUtils.hasClearTopFlag(intent) || intent.hasExtra("wlfl");
    }

    private static boolean hasClearTopFlag(Intent intent) {
        // This tests for equality, not a bit test. An intent with CLEAR_TOP plus any other flag
        // does not count as special.
        return (intent.getFlags() == Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /** Compares two strings ignoring case. */
    public static int compareIgnoreCase(String a, String b) {
        // Lowercasing uses the default locale. The result is negative, zero or positive, as with
        // compareTo.
        return a.toLowerCase().compareTo(b.toLowerCase());
    }

    public static String formatTimeOrDate(Context context, Date date) {
        // This builds today's midnight by zeroing hours, minutes and seconds; milliseconds are
        // kept. At 15:00, a date of 09:30 today shows a time, while yesterday shows a date.
        Date today = new Date();
        today.setHours(0);
        today.setMinutes(0);
        today.setSeconds(0);
        if (date.after(today)) {
            return DateFormat.getTimeFormat(context).format(date);
        }
        return DateFormat.getDateFormat(context).format(date);
    }

}
