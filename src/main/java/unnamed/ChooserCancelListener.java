package unnamed;

import android.content.DialogInterface;

import org.fennevel.videotoolbox.fragment.SelectFileFragment;

/**
 * Drops the fragment's reference to a cancelled chooser, so the next prompt builds a new one.
 */
public class ChooserCancelListener implements DialogInterface.OnCancelListener {

	final SelectFileFragment fragment;

	public ChooserCancelListener(SelectFileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		SelectFileFragment.setChooserDialog(fragment, null);
	}
}
