/*
 * Binds the host to a licence service inside the host's own package. Replies come back through
 * replyMessenger, whose handler receives this checker, and results go to the stored callback.
 * start must run first, because binding reads host to find the package name. stop unbinds only
 * while bound is true.
 */
package unnamed;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Messenger;

public class LicenseChecker {

    Messenger service = null;

    boolean bound;

    LicenseHost host;

    /**
     * Each checker has its own reply messenger, wrapping a handler that keeps a reference back to
     * this checker.
     */
    final Messenger replyMessenger = new Messenger(new MessageHandler(this));

    LicenseCallback callback;

    /**
     * This connection object is the one passed to bindService and later to unbindService, so both
     * calls refer to the same binding.
     */
    ServiceConnection connection = new MessengerConnection(this);

    public void start(LicenseHost host, LicenseCallback callback) {
        this.callback = callback;
        this.host = host;
        // Callback and host are stored before binding, because getPackageName dereferences host.
        bindLicenseService();
    }

    void bindLicenseService() {
        final Intent intent = new Intent();
        // The service component is looked up by this class name within the host's package.
        intent.setComponent(new ComponentName(getPackageName(), "com.android.vending.licenzing.LicenseCheckService"));
        host.bindService(intent, connection, Service.BIND_AUTO_CREATE);
    }

    public void stop() {
        // Clearing bound before unbinding makes a second stop do nothing. An
        // IllegalArgumentException from unbinding is printed and swallowed.
        if (bound) {
            bound = false;
            try {
                host.unbindService(connection);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The license service runs in the host's own package.
     */
    protected String getPackageName() {
        return host.getBaseContext().getPackageName();
    }

}
