/*
 * Handles a click by starting Example2Activity from the host activity. The clicked view is
 * ignored, and the intent targets the application context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.londatiga.android.Example2Activity;
import net.londatiga.android.QuickActionActivity;

/**
 * Handler to open example 2
 */
public class OpenExample2Listener implements View.OnClickListener {

    final QuickActionActivity host;

    public OpenExample2Listener(QuickActionActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(View view) {
        // The intent is built with the application context but started by the host activity.
        host.startActivity(new Intent(host.getApplicationContext(), Example2Activity.class));
    }
}
