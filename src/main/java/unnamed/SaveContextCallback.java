package unnamed;

import org.fennevel.videotoolbox.act.select.SaveVideoFile;

/**
 * The save screen's context menu: Select acts on the pressed row as a tap would.
 */
public class SaveContextCallback implements ItemSelectionListener {
    final SaveVideoFile activity;

    public SaveContextCallback(SaveVideoFile activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChosen(int position, long id) {
        SaveVideoFile.handleItemSelected(activity, position, id);
    }
}
