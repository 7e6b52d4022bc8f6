/*
 * Share variant of file selection: the header shows the hosting activity's title, the prompt uses
 * a share wording, and false is sent as the mgvi flag to every source activity.
 */
package org.fennevel.videotoolbox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.AppUtils;
import unnamed.LayoutIds;
import unnamed.MediaConstants;
import unnamed.ViewIds;

/**
 * Share screen: its own prompt title, the chosen file not probed, and all supported extensions offered
 * in the picker.
 */
public class ShareSelectFileFragment extends SelectFileFragment {
	public ShareSelectFileFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(LayoutIds.share_select_fragment, container, false);
		View titleContainer = rootView.findViewById(ViewIds.title_container);
		// Show the activity's title
		TextView title = (TextView) rootView.findViewById(ViewIds.title_text);
		// getActivity() is non-null here because onCreateView runs only while attached.
		title.setText(getActivity().getTitle());
		AppUtils.refreshChildViews(titleContainer);

		return rootView;
	}

	@Override
	protected String getDialogTitle() {
		return "Select video to share";
	}

	@Override
	protected boolean shouldUsePassedFile() {
		// The edit screen returns true; this value travels as the mgvi extra with the passed-file,
		// gallery and picker requests.
		return false;
	}

	@Override
	protected String[] getFileExtensions() {
		return MediaConstants.supportedExtensions;
	}
}
