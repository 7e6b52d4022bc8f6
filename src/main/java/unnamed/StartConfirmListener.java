package unnamed;

import android.content.DialogInterface;

/**
 * OK on the trim dialog reports the edited effect to the callback.
 */
class StartConfirmListener implements DialogInterface.OnClickListener {
    final TrimEffect effect;
    final EffectCallback owner;

    StartConfirmListener(TrimEffect effect, EffectCallback owner) {
        this.effect = effect;
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.onEffectChanged(effect);
    }
}
