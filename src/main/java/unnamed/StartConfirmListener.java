package unnamed;

import android.content.DialogInterface;

/**
 * OK on the trim dialog reports the edited effect to the callback.
 */
class StartConfirmListener implements DialogInterface.OnClickListener {
    final TrimEffect effect;
    final EffectCallback callback;

    StartConfirmListener(TrimEffect effect, EffectCallback callback) {
        this.effect = effect;
        this.callback = callback;
    }

    public void onClick(DialogInterface dialog, int which) {
        callback.onEffectChanged(effect);
    }
}
