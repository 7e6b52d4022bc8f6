/*
 * Cancel handler for the trim dialog: copies the backup that TrimEffect.applyTo saved back into
 * the effect, then cancels the dialog.
 */
package unnamed;

import android.content.DialogInterface;

class CancelRestoreListener implements DialogInterface.OnClickListener {
    final TrimEffect effect;

    CancelRestoreListener(TrimEffect effect) {
        this.effect = effect;
    }

    public void onClick(DialogInterface dialog, int which) {
        effect.copyFrom(effect.backup);
        dialog.cancel();
    }
}
