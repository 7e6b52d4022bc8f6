package unnamed;

import org.fennevel.videotoolbox.act.select.SelectVideoWithFilePicker;

/**
 * The file picker's context menu Select (or Open directory): handled like a click on the row.
 */
public class PickContextCallback implements ItemSelectionListener {

	final SelectVideoWithFilePicker activity;

	public PickContextCallback(SelectVideoWithFilePicker activity) {
		this.activity = activity;
	}

	@Override
	public void onItemChosen(int position, long id) {
		SelectVideoWithFilePicker.handleItemSelected(activity, position, id);
	}
}
