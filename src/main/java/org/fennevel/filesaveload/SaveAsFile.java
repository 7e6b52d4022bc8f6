package org.fennevel.filesaveload;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

import unnamed.AppUtils;
import unnamed.CancelDialogListener;
import unnamed.FileLayoutIds;
import unnamed.FileNameUtils;
import unnamed.SaveFileConfirmListener;
import unnamed.ExtensionButtonListener;
import unnamed.ViewIds4;

/**
 * Save-as screen: browse to a folder, type a name and pick one of the allowed extensions. The
 * chosen file goes back through selectFile, after a confirmation if it exists already. When the
 * intent asks for it, the input file itself is refused.
 */
public abstract class SaveAsFile extends AbstractFileListActivity {

	/** Extensions, without the dot, that the saved file may take. */
	public String[] allowedExtensions;
	private String extension;
	private EditText fileNameView;
	private Button extensionView;
	private AlertDialog dialog;

	public static boolean isDialogShowingFor(SaveAsFile saveFile) {
		return saveFile.dialog != null && saveFile.dialog.isShowing();
	}

	public static void setDialog(SaveAsFile saveFile, AlertDialog dialog) {
		saveFile.dialog = dialog;
	}

	public static void applyExtension(SaveAsFile saveFile, String extension) {
		saveFile.setExtension(extension);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		allowedExtensions = getIntent().getStringArrayExtra("org.fennevel.ALLOWABLE_OUTPUT_FILE_EXTENSIONS");
		super.onCreate(savedInstanceState);
		String fileName = getIntent().getStringExtra("org.fennevel.EXTRA_FILENAME");
		fileNameView.setText(FileNameUtils.removeExtension(fileName));
		setExtension(FileNameUtils.getExtension(fileName));
	}

	@Override
	protected void setupViews() {
		setContentView(FileLayoutIds.save_file);
		fileNameView = (EditText) findViewById(ViewIds4.filename);
		extensionView = (Button) findViewById(ViewIds4.extension);
		extensionView.setOnClickListener(new ExtensionButtonListener(this));
	}

	private void setExtension(String extension) {
		this.extension = extension;
		extensionView.setText("." + extension);
	}

	/** A tapped file lends its name; the extension stays one of the allowed ones. */
	@Override
	protected void onFileSelected(String fileName) {
		fileNameView.setText(FileNameUtils.removeExtension(fileName));
	}

	@Override
	protected boolean shouldShowEmptyDirs() {
		// Any folder can take the new file.
		return true;
	}

	@Override
	protected boolean canHandleClick() {
		return true;
	}

	public void onSaveClick(View v) {
		String name = fileNameView.getText().toString().trim() + "." + extension;
		File file = new File(currentDir, name);
		if (getIntent().getBooleanExtra("org.fennevel.DISALLOW_SAME_AS_INPUT_FILE", false)
				&& file.getAbsolutePath().equals(getIntent().getStringExtra("org.fennevel.EXTRA_INPUT_FILE"))) {
			AppUtils.showCenteredToast(this, "Cannot save over the video being edited. Choose another name.",
					Toast.LENGTH_LONG);
		} else if (file.exists()) {
			new AlertDialog.Builder(this).setTitle(name).setMessage("File exists. Replace it?")
					.setPositiveButton("Replace", new SaveFileConfirmListener(this, name))
					.setNegativeButton("Cancel", new CancelDialogListener(this)).show();
		} else {
			selectFile(name);
		}
	}

	public void onCancelClick(View v) {
		finish();
	}
}
