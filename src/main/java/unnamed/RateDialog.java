/*
 * Base for a rate-this-app prompt whose state lives in SharedPreferences as a has_rated flag and
 * the last prompt time in seconds. shouldShow gates the prompt. createDialog shows it with three
 * buttons whose listeners call markRated and markPrompted. Subclasses supply the app id and an
 * eligibility test.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.LayoutInflater;
import android.view.View;

public abstract class RateDialog {

  protected abstract String getAppId();

  protected abstract boolean isEligible(Context context,
      SharedPreferences preferences);

  public AlertDialog createDialog(
      Context context, SharedPreferences preferences) {
    AlertDialog dialog;
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    LayoutInflater factory = LayoutInflater.from(context);
    View view = factory.inflate(LayoutIds3.please_rate, null);

    builder.setTitle("Please rate")
        .setView(view)
        .setPositiveButton("Rate",
            new RateListener(this, preferences, context))
        .setNeutralButton("Rate later",
            new LaterListener(this, preferences))
        .setNegativeButton("No, thanks",
            new NoThanksListener(this, preferences));

    dialog = builder.create();
    dialog.show();
    // Set after show, so the back key cannot cancel the dialog and one of the three buttons must
    // close it.
    dialog.setCancelable(false);

    return dialog;
  }

  public boolean shouldShow(Context context,
      SharedPreferences preferences) {
    // Short-circuits left to right, so isEligible and the time check run only while the user has
    // not rated.
    return !hasRated(preferences) &&
        isEligible(context, preferences) &&
        isTimeToPrompt(preferences);
  }

  /**
   * Only show once every 15 days.
   */
  private boolean isTimeToPrompt(SharedPreferences preferences) {
    long lastPrompt = getLastPromptTime(preferences);
    // 15 days is 1296000 seconds. With no stored time the default of 0 makes the first check true.
    return (lastPrompt + 3600 * 24 * 15) < nowSeconds();
  }

  public long getLastPromptTime(SharedPreferences preferences) {
    return preferences.getLong("last_please_rate", 0);
  }

  /**
   * Stores seconds, the same unit nowSeconds gives and isTimeToPrompt compares against.
   */
  public void markPrompted(SharedPreferences preferences) {
    Editor editor = preferences.edit();
    editor.putLong("last_please_rate", nowSeconds());
    editor.commit();
  }

  public void markRated(SharedPreferences preferences) {
    Editor editor = preferences.edit();
    editor.putBoolean("has_rated", true);
    editor.commit();
  }

  public boolean hasRated(SharedPreferences preferences) {
    return preferences.getBoolean("has_rated", false);
  }

  private long nowSeconds() {
    return System.currentTimeMillis() / 1000;
  }
}
