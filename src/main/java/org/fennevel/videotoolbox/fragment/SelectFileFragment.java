/*
 * Drives the choice of an input video: onResume either rechecks the held file with the host or
 * starts selection, which forwards a URI from the launching intent or offers gallery versus file
 * picker. Each source is a separate activity started for result, and the gallery and picker use
 * request codes equal to their chooser index so an analysis error can reopen the same source.
 * Results reach setSelectedFile, which stores the file's time on the host and calls onVideoLoaded,
 * or defers that call to onAttach when no host is attached yet. Subclasses supply the prompt
 * title, picker extensions and the mgvi flag.
 */
package org.fennevel.videotoolbox.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import org.fennevel.videotoolbox.act.select.PickVideoFromGallery;
import org.fennevel.videotoolbox.act.select.SelectVideoWithFilePicker;
import org.fennevel.videotoolbox.act.select.UsePassedFile;
import org.fennevel.videotoolbox.receiver.ErrorReceiver;

import unnamed.AppUtils;
import unnamed.ChooserCancelListener;
import unnamed.ChooserItemListener;
import unnamed.FileHostActivity;
import unnamed.FileUtils;
import unnamed.MediaInfo;
import unnamed.ParentState;
import unnamed.ParseResult;
import unnamed.StyleIds;

/*
 * Fragment that lets the user pick an input video from the gallery, a file picker
 * or a file passed in the activity's intent.
 */
public abstract class SelectFileFragment extends Fragment {
	/**
	 * Order matters: the tapped index is passed to handleChoice, where 0 opens the gallery and 1
	 * the file picker.
	 */
	private static final CharSequence[] sourceOptions = new CharSequence[] {"From gallery", "From file picker"};
	public MediaInfo videoInfo;
	protected File selectedFile;
	/**
	 * Stays null until onAttach; setSelectedFile checks it to decide whether to notify now or
	 * later.
	 */
	protected FileHostActivity host; // Activity this fragment is attached to
	private AlertDialog chooserDialog;
	/**
	 * skipResume suppresses one onResume pass after an analysis error; finishWhenAttached makes
	 * onAttach finish the activity when selectFile ran while detached.
	 */
	private boolean skipResume, finishWhenAttached;
	/**
	 * NEEDS_PARENT marks an onVideoLoaded call still owed to a host that was not attached when the
	 * file was set.
	 */
	private ParentState parentState;

	// Used by the chooser dialog listeners
	public static AlertDialog setChooserDialog(SelectFileFragment fragment, AlertDialog dialog) {
		fragment.chooserDialog = dialog;
		return dialog;
	}

	public static void dispatchChoice(SelectFileFragment fragment, int which) {
		fragment.handleChoice(which);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only a state saved with a selected file holds one to restore.
		if (savedInstanceState != null && savedInstanceState.containsKey("org.fennevel.EXTRA_FILENAME")) {
			videoInfo = (MediaInfo) savedInstanceState.getSerializable("VIDEO_INFO");
			setSelectedFile(Uri.parse("file://" + savedInstanceState.getString("org.fennevel.EXTRA_FILENAME")), videoInfo);
		}
	}

	/**
	 * Every return to the fragment re-runs selection, so the screen is never left without a file
	 * or a prompt.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Skip one re-prompt after an analysis error
		if (skipResume) {
			skipResume = false;
		} else if (hasSelectedFile()) {
			verifyFile();
		} else {
			selectFile();
		}
	}

	protected boolean hasSelectedFile() {
		return selectedFile != null;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (hasSelectedFile()) {
			outState.putString("org.fennevel.EXTRA_FILENAME", selectedFile.getAbsolutePath());
			outState.putSerializable("VIDEO_INFO", videoInfo);
		}
	}

	protected void verifyFile() {
		// Drop the file and prompt again if the host no longer accepts it
		if (!getHostActivity().isFileUnchanged()) {
			clearFile();
			selectFile();
		}
	}

	public void selectFile() {
		// Without an activity, finish it as soon as one is attached
		if (getActivity() == null) {
			finishWhenAttached = true;
		} else {
			// A URI in the launching intent takes priority over asking the user.
			Uri passedFile = getActivity().getIntent().getData();
			if (passedFile != null) {
				launchPassedFile(passedFile);
			} else {
				showSourceChooser(getDialogTitle());
			}
		}
	}

	private void launchPassedFile(Uri use) {
		Intent bounce = new Intent(getActivity(), UsePassedFile.class);
		bounce.setData(use);
		bounce.putExtra("mgvi", shouldUsePassedFile());
		// For RESULT_OK the result is handled in onActivityResult like those of the other sources.
		startActivityForResult(bounce, 993);
	}

	/**
	 * Shows a dialog to choose the video source, or opens the file picker
	 * if no gallery app is available.
	 */
	public void showSourceChooser(String dialogTitle) {
		// With no app resolving the gallery pick intent, the dialog is skipped and choice 1, the
		// file picker, opens directly.
		if (hasGalleryApp()) {
			// Prevents stacking a second chooser when onResume fires again while one is visible.
			if (chooserDialog == null || !chooserDialog.isShowing()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), StyleIds.Dialog));
				builder.setTitle(dialogTitle);
				builder.setItems(sourceOptions, new ChooserItemListener(this));
				builder.setOnCancelListener(new ChooserCancelListener(this));
				chooserDialog = builder.show();
				// Without a selected file an outside tap does not dismiss the chooser.
				chooserDialog.setCanceledOnTouchOutside(hasSelectedFile());
			}
		} else {
			handleChoice(1);
		}
	}

	private boolean hasGalleryApp() {
		Intent pickIntent = PickVideoFromGallery.createPickIntent();
		List<ResolveInfo> list = getActivity().getPackageManager().queryIntentActivities(pickIntent, 0);
		return list != null && !list.isEmpty();
	}

	private void handleChoice(int which) {
		// Any index other than 0 or 1 starts nothing.
		switch (which) {
		case 0 :
			pickFromGallery();
			break;
		case 1 :
			pickFromFilePicker();
			break;
		}
	}

	private void pickFromGallery() {
		Intent intent = new Intent(getActivity(), PickVideoFromGallery.class);
		intent.putExtra("mgvi", shouldUsePassedFile());
		// Request code 0 equals this source's chooser index, so handleAnalysisError can reopen it
		// through handleChoice(req).
		startActivityForResult(intent, 0);
	}

	protected void pickFromFilePicker() {
		Intent intent = new Intent(getActivity(), SelectVideoWithFilePicker.class);
		intent.putExtra("org.fennevel.INCLUDED_FILE_EXTENSIONS", getFileExtensions());
		intent.putExtra("mgvi", shouldUsePassedFile());
		// Request code 1 likewise matches the picker's chooser index.
		startActivityForResult(intent, 1);
	}

	protected abstract String getDialogTitle();

	protected abstract boolean shouldUsePassedFile();

	protected abstract String[] getFileExtensions();

	@Override
	public void onActivityResult(int req, int resp, Intent value) {
		// Dispatch is on the result code; req is used only for the error case, and on RESULT_OK
		// the URI comes as the intent data with MediaInfo under VIDEO_INFO.
		switch (resp) {
		case Activity.RESULT_OK :
			videoInfo = (MediaInfo) value.getSerializableExtra("VIDEO_INFO");
			setSelectedFile(value.getData(), videoInfo);
			break;
		case Activity.RESULT_CANCELED :
			// Cancelling with no file prompts again; with a file already held, that file is kept.
			if (!hasSelectedFile()) {
				selectFile();
			}
			break;
		// This custom result code carries a ParseResult under found_error.
		case 976 :
			handleAnalysisError(req, value);
			break;
		}
	}

	private void handleAnalysisError(int req, Intent value) {
		ParseResult result = (ParseResult) value.getSerializableExtra("found_error");
		// Set before reopening the source so the onResume that follows this result neither prompts
		// nor verifies on top of the new activity.
		skipResume = true;
		// Re-open the source that failed
		handleChoice(req);
		Activity act = getActivity();
		if (act != null) {
			// Recoverable errors go to ErrorReceiver with all original extras; others only show
			// the message as a toast.
			if (result.recoverable) {
				Intent broadintent = new Intent(act, ErrorReceiver.class);
				broadintent.putExtras(value.getExtras());
				act.sendBroadcast(broadintent);
			} else {
				AppUtils.showCenteredToast(getActivity(), result.message, Toast.LENGTH_LONG);
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		host = (FileHostActivity) activity;
		// Honours a selectFile call made while detached by closing the activity instead of
		// prompting.
		if (finishWhenAttached) {
			activity.finish();
		} else if (parentState == ParentState.NEEDS_PARENT) {
			// Clearing the state afterwards makes the deferred callback run once.
			host.onVideoLoaded(selectedFile, videoInfo);
			parentState = null;
		}
	}

	protected void setSelectedFile(Uri fileUri, MediaInfo info) {
		videoInfo = info;
		selectedFile = FileUtils.uriToFile(fileUri);
		// The host keeps this timestamp; verifyFile later asks the host through isFileUnchanged
		// whether the file still matches.
		getHostActivity().setFileModifiedTime(selectedFile.lastModified());
		if (host == null) {
			parentState = ParentState.NEEDS_PARENT;
		} else {
			host.onVideoLoaded(selectedFile, info);
		}
	}

	protected void clearFile() {
		selectedFile = null;
		videoInfo = null;
		// Zero resets the stored time while no file is held.
		getHostActivity().setFileModifiedTime(0L);
	}

	/**
	 * Throwing instead of returning null makes setSelectedFile, clearFile and verifyFile fail at
	 * once when called while detached.
	 */
	private FileHostActivity getHostActivity() {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			throw new RuntimeException("Activity is null");
		}
		return (FileHostActivity) activity;
	}
}
