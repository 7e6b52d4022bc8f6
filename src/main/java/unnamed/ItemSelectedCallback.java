/*
 * Adds an effect to the editor's used tools once a stackable effect started by
 * ToolBoxClickListener reports a change; the editor is reached through the listener's editor
 * field.
 */
package unnamed;

import org.fennevel.videotoolbox.act.EditVideo;

class ItemSelectedCallback implements EffectCallback {
    final ToolBoxClickListener listener;

    ItemSelectedCallback(ToolBoxClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEffectChanged(Effect item) {
        EditVideo.addToolToUsed(listener.editor, item);
    }
}
