package unnamed;

/**
 * Callback for the Edit button of a tool already in use; it takes no action on change.
 */
class EditToolCallback implements EffectCallback {
    final EditToolClickListener listener;

    EditToolCallback(EditToolClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEffectChanged(Effect item) {
    }
}
