/*
 * Stops the licence checker of the given screen when the task runs.
 */
package unnamed;

class LicenseStopTask implements Runnable {

    final LicenseScreen owner;

    LicenseStopTask(LicenseScreen ls) {
        this.owner = ls;
    }

    @Override
    public void run() {
        owner.checker.stop();
    }
}
