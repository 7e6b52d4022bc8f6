/*
 * Turns ACRA error reporting off or back on whenever either of its two preference keys changes.
 * The handler reads the new state from the preferences and then either disables the reporter or
 * initialises ACRA again. An initialisation failure is logged and ignored.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import org.acra.ACRA;
import org.acra.ErrorReporter;

/** Disables or re-initialises ACRA when its enable/disable preference changes. */
public final class AcraPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Changes to any other key are ignored, so unrelated preference edits never touch ACRA.
        if ("acra.disable".equals(key) || "acra.enable".equals(key)) {
            // look for either key
            Boolean disable = false;
            // getBoolean throws if the stored value is not a boolean. The exception is swallowed,
            // so disable keeps its default of false and ACRA is initialised.
            try {
                // "acra.disable" wins when it is set. Otherwise disable is the inverse of
                // "acra.enable", which defaults to true. With neither key stored, disable is
                // false; with only "acra.enable" = false, disable is true.
                disable = prefs.getBoolean("acra.disable", prefs.getBoolean("acra.enable", true) ? false : true);
            } catch (Exception ex) {
            }

            if (disable) {
                ErrorReporter.getInstance().disable();
            } else {
                try {
                    // Initialisation runs again on each change that leaves reporting enabled,
                    // including a change to a key that was already enabled.
                    ACRA.initAcra();
                } catch (ReportInitException ex) {
                    Log.w(ACRA.LOG_TAG, "Error : ", ex);
                }
            }
        }
    }
}
