package unnamed;

import android.view.View;

import org.fennevel.videotoolbox.fragment.EditVideoSelectFileFragment;

/**
 * The editor's info button: shows the host's dialog 0, the selected video's info.
 */
public class InfoClickListener implements View.OnClickListener {

	final EditVideoSelectFileFragment fragment;

	public InfoClickListener(EditVideoSelectFileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		EditVideoSelectFileFragment.showInfoDialogFor(fragment);
	}
}
