package org.fennevel.filesaveload;

import unnamed.FileLayoutIds;

/**
 * File picker that returns the file chosen in the list. Only folders holding a selectable file
 * are listed.
 */
public abstract class SelectFile extends AbstractFileListActivity {

	@Override
	protected void setupViews() {
		setContentView(FileLayoutIds.file_list);
	}

	@Override
	protected boolean shouldShowEmptyDirs() {
		return false;
	}

	/**
	 * A click is only handled while no other one is being handled.
	 */
	@Override
	protected boolean canHandleClick() {
		return true;
	}

	@Override
	protected void onFileSelected(String fileName) {
		onFileSelected(currentDir.getAbsolutePath(), fileName);
	}

	/**
	 * Returns the file to the caller; subclasses may handle it themselves.
	 */
	protected void onFileSelected(String folder, String fileName) {
		finishWithResult(folder, fileName);
	}
}
