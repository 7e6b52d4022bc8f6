package unnamed;

/**
 * Callback for delete confirmation; it takes no action on change.
 */
class DeleteCallback implements EffectCallback {
    final DeleteConfirmListener listener;

    DeleteCallback(DeleteConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEffectChanged(Effect item) {
    }
}
