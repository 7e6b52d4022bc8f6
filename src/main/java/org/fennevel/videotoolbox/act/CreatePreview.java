package org.fennevel.videotoolbox.act;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.inject.Inject;

import java.io.File;
import java.util.ArrayList;

import org.fennevel.ffmpeg.FFmpegConduit;
import org.fennevel.videotoolbox.receiver.ErrorReceiver;

import roboguice.activity.RoboActivity;

import unnamed.AppUtils;
import unnamed.CreatePreviewCancelListener;
import unnamed.CreatePreviewStopListener;
import unnamed.Effect;
import unnamed.EffectUtils;
import unnamed.EncodeJob;
import unnamed.FileUtils;
import unnamed.LogPaths;
import unnamed.MediaInfo;
import unnamed.ParseResult;
import unnamed.PreviewFileNames;
import unnamed.PreviewThread;

/**
 * Renders a short piece of the edited video (the intent's file, "tools" and "VIDEO_INFO") into
 * the preview cache file behind a progress dialog. PreviewCallback opens ViewPreview on it when
 * done.
 */
public class CreatePreview extends RoboActivity {

	@Inject
	private FFmpegConduit conduit;
	@Inject
	private LogPaths logPaths;
	private ProgressDialog progressDialog;

	/* Accessors used by PreviewThread, PreviewCallback and the dialog listeners. */

	public static FFmpegConduit getConduit(CreatePreview preview) {
		return preview.conduit;
	}

	public static ProgressDialog getProgressDialog(CreatePreview preview) {
		return preview.progressDialog;
	}

	public static LogPaths getLogPaths(CreatePreview preview) {
		return preview.logPaths;
	}

	public static void reportError(CreatePreview preview, ParseResult result, EncodeJob job) {
		preview.reportError(result, job);
	}

	public static void stopRendering(CreatePreview preview) {
		preview.stopRendering();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		File input = FileUtils.uriToFile(intent.getData());
		ArrayList<Effect> tools = (ArrayList<Effect>) intent.getSerializableExtra("tools");
		MediaInfo videoInfo = (MediaInfo) intent.getSerializableExtra("VIDEO_INFO");
		File output = AppUtils.cacheFile(this, PreviewFileNames.previewFileName());
		// The last flag asks for the short form of the command: three seconds and no audio.
		EncodeJob job = EffectUtils.buildEncodeJob(this, input, output, videoInfo, tools, true);
		// buildEncodeJob has already told the user why there is no job.
		if (job == null) {
			finish();
			return;
		}

		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("Creating preview...");
		progressDialog.setMax(100);
		progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Stop", new CreatePreviewStopListener(this));
		progressDialog.setOnCancelListener(new CreatePreviewCancelListener(this));
		progressDialog.show();

		new PreviewThread(this, job).start();
	}

	@Override
	protected void onDestroy() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	private void stopRendering() {
		// Finishing first marks the stopped run, whose log then is not reported as an error.
		finish();
		conduit.exit();
	}

	/**
	 * Hands the parsed failure and the job to ErrorReceiver, which reports it and shows the
	 * error dialog, and closes this screen.
	 */
	private void reportError(ParseResult result, EncodeJob job) {
		if (isFinishing()) {
			return;
		}
		Intent errorIntent = new Intent(this, ErrorReceiver.class);
		errorIntent.putExtra("found_error", result);
		errorIntent.putExtra("RENDER_JOB", job);
		sendBroadcast(errorIntent);
		finish();
	}
}
