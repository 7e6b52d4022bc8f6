package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.fragment.SelectFileFragment;

/**
 * Opens the source picked in the chooser; which is 0 for the gallery, 1 for the file picker.
 */
public class ChooserItemListener implements DialogInterface.OnClickListener {

	final SelectFileFragment fragment;

	public ChooserItemListener(SelectFileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SelectFileFragment.dispatchChoice(fragment, which);
	}
}
