package org.fennevel.videotoolbox.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import unnamed.AppUtils;
import unnamed.ConfirmDialog;
import unnamed.DialogText;
import unnamed.FileHostActivity;
import unnamed.HomeClickListener;
import unnamed.InfoClickListener;
import unnamed.LayoutIds;
import unnamed.MediaConstants;
import unnamed.MediaInfo;
import unnamed.MenuHelper;
import unnamed.PickClickListener;
import unnamed.ViewIds;

/**
 * Edit flow's file step: the chosen file is probed, the picker lists container extensions, and
 * quitting with a file selected needs confirmation.
 */
public class EditVideoSelectFileFragment extends SelectFileFragment implements DialogText {
	private ConfirmDialog quitDialog;
	private TextView titleText;
	
	public EditVideoSelectFileFragment() {
	}

	// Used by the click listeners
	public static void showInfoDialogFor(EditVideoSelectFileFragment fragment) {
		fragment.showInfoDialog();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(LayoutIds.edit_select_fragment, container, false);
		AppUtils.refreshChildViews(rootView.findViewById(ViewIds.title_container));
		titleText = (TextView) rootView.findViewById(ViewIds.title_text);
		// A TextView only marquee-scrolls a long path while selected, and only if marquee
		// ellipsizing is enabled.
		titleText.setSelected(true);
		// This fragment is the dialog's DialogText, so the title, message and onConfirm below
		// belong to this dialog.
		quitDialog = new ConfirmDialog(this);
		
		if (hasSelectedFile()) {
			// Restore the path text when the view is recreated
			updateFilePathText();
		}
		
		ImageButton home = (ImageButton) rootView.findViewById(ViewIds.home);
		home.setOnClickListener(new HomeClickListener(this));
		
		ImageButton pickFile = (ImageButton) rootView.findViewById(ViewIds.pick_file);
		pickFile.setOnClickListener(new PickClickListener(this));
		
		ImageButton fileInfo = (ImageButton) rootView.findViewById(ViewIds.file_info);
		fileInfo.setOnClickListener(new InfoClickListener(this));

		return rootView;
	}

	/**
	 * Asks the user to confirm quitting the edit.
	 */
	public void quitEditing() {
		quitDialog.show(getActivity());
	}

	@Override
	public void onConfirm() {
		// Runs only after the user confirms the quit dialog.
		MenuHelper.onHomeClick(getActivity());
	}

	@Override
	public String getConfirmTitle() {
		return "Quit editing?";
	}

	@Override
	public String getConfirmMessage() {
		return "All changes will be lost.";
	}

	private void showInfoDialog() {
		// With no file selected there is no video to describe, so no dialog is shown; the activity
		// is cast to FileHostActivity.
		if (hasSelectedFile()) {
			Activity act = getActivity();
			// No dialog is shown while the activity is finishing.
			if (!act.isFinishing()) {
				((FileHostActivity) act).showDialog(0);
			}
		}
	}

	@Override
	protected String getDialogTitle() {
		return "Select input file";
	}

	@Override
	protected boolean shouldUsePassedFile() {
		return true;
	}

	@Override
	protected String[] getFileExtensions() {
		return MediaConstants.containerExtensions;
	}

	@Override
	protected void verifyFile() {
		super.verifyFile();
		// The super call may clear the file and re-prompt, so check again before writing the path.
		if (hasSelectedFile()) {
			if (titleText != null) {
				titleText.setText(selectedFile.getAbsolutePath());
			}
		}
	}

	@Override
	protected void setSelectedFile(Uri uri, MediaInfo info) {
		super.setSelectedFile(uri, info);
		updateFilePathText();
	}

	/**
	 * Requires selectedFile to be set; titleText may still be null.
	 */
	private void updateFilePathText() {
		if (titleText != null) { // Null before the view is created
			titleText.setText(selectedFile.getAbsolutePath());
		}
	}

	@Override
	protected void clearFile() {
		super.clearFile();
		if (titleText != null) { // Null before the view is created
			titleText.setText("No file selected");
		}
	}
}
