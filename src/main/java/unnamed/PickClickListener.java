package unnamed;

import android.view.View;

import org.fennevel.videotoolbox.fragment.EditVideoSelectFileFragment;

/**
 * The editor's pick button: offers the sources again while the current file is kept.
 */
public class PickClickListener implements View.OnClickListener {

	final EditVideoSelectFileFragment fragment;

	public PickClickListener(EditVideoSelectFileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showSourceChooser("Select input file");
	}
}
