/*
 * Handles a click by starting Example1Activity from the host activity. The clicked view is
 * ignored, and the intent targets the application context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.londatiga.android.Example1Activity;
import net.londatiga.android.QuickActionActivity;

/**
 * Handler to open example 1
 */
public class OpenExample1Listener implements View.OnClickListener {

    final QuickActionActivity host;

    public OpenExample1Listener(QuickActionActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(View view) {
        // The intent is built with the application context but started by the host activity.
        host.startActivity(new Intent(host.getApplicationContext(), Example1Activity.class));
    }
}
