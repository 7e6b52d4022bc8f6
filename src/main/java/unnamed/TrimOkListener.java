/*
 * OK handler for the trim dialog: it passes the effect, with its edited times kept, to the
 * callback's onEffectChanged.
 */
package unnamed;

import android.content.DialogInterface;

class TrimOkListener implements DialogInterface.OnClickListener {
    final TrimEffect effect;
    final EffectCallback callback;

    TrimOkListener(TrimEffect effect, EffectCallback callback) {
        this.effect = effect;
        this.callback = callback;
    }

    public void onClick(DialogInterface dialog, int which) {
        callback.onEffectChanged(effect);
    }
}
