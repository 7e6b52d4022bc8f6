package unnamed;

import android.view.View;

import org.fennevel.videotoolbox.fragment.EditVideoSelectFileFragment;

/**
 * The editor's home button: leaving asks for confirmation first.
 */
public class HomeClickListener implements View.OnClickListener {

	final EditVideoSelectFileFragment fragment;

	public HomeClickListener(EditVideoSelectFileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.quitEditing();
	}
}
