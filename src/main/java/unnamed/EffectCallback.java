/*
 * Receives an effect once its dialog is confirmed, as TrimOkListener does.
 */
package unnamed;

public interface EffectCallback {

    void onEffectChanged(Effect effect);

}
