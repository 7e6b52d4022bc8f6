/*
 * Turns each error broadcast into three effects: a persisted error count, an optional ACRA report,
 * and the report dialog. Whether to report comes from ParseResult.recoverable when found_error is
 * present; without it the message is the generic "Error" and a report is always filed. The
 * incoming Intent itself is re-targeted at ErrorReportDialog, so every original extra reaches the
 * dialog together with error_msg and report_error.
 */
package org.fennevel.videotoolbox.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.acra.ErrorReporter;
import org.fennevel.videotoolbox.act.ErrorReportDialog;

import unnamed.EncodeJob;
import unnamed.FileUtils;
import unnamed.MediaInfo;
import unnamed.ParseResult;

/*
 * Catches error broadcasts from analyzers and encode jobs, attaches their
 * metadata to ACRA reports, counts errors and shows the report dialog.
 */
public class ErrorReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Count this error
		saveErrorCount(context);

		final String errorMsg;
		final boolean reportError;

		if (intent.hasExtra("found_error")) {
			ParseResult error = (ParseResult) intent.getExtras().getSerializable("found_error");
			errorMsg = error.message;
			reportError = error.recoverable;
		} else { // Generic case without error details
			errorMsg = "Error";
			reportError = true;
		}

		if (reportError) {
			ErrorReporter reporter = ErrorReporter.getInstance();
			// RENDER_JOB takes precedence: when it is present, file_path is not recorded.
			if (intent.hasExtra("RENDER_JOB")) {
				EncodeJob job = (EncodeJob) intent.getSerializableExtra("RENDER_JOB");
				MediaInfo video = job.settings;

				reporter.putCustomData("cmd", job.joinArguments());
				reporter.putCustomData("resolution", video.getResolution());
				reporter.putCustomData("duration", video.getDurationText());
				reporter.putCustomData("frame rate", video.getFrameRateDetails());
				reporter.putCustomData("audio", video.getAudioInfo());
				reporter.putCustomData("video codec", video.codecName);
				reporter.putCustomData("audio codec", video.codecDescription);
				// Appending "" turns numeric values into the strings putCustomData takes.
				reporter.putCustomData("main video track", video.mainVideoTrack + "");
				reporter.putCustomData("main audio track", video.mainAudioTrack + "");
				reporter.putCustomData("total bitrate", video.getOverallBitrateText() + "");
				reporter.putCustomData("video bitrate", video.getVideoBitrateText() + "");
				reporter.putCustomData("audio bitrate", video.getAudioBitrateText() + "");
				reporter.putCustomData("internal available", FileUtils.getInternalFreeMb() + " MB");
				reporter.putCustomData("sd card available", FileUtils.getExternalFreeMb() + " MB");
				reporter.putCustomData("input file size ", FileUtils.getFileSizeText(job.input));
			} else if (intent.hasExtra("file_path")) {
				reporter.putCustomData("file", intent.getStringExtra("file_path"));
			}
			reporter.putCustomData("error", errorMsg);
			// A new Exception carries the message because no thrown exception exists to report.
			reporter.handleException(new Exception(errorMsg));
		}

		// Forward the intent to the error dialog
		intent.setComponent(new ComponentName(context, ErrorReportDialog.class));
		intent.putExtra("error_msg", errorMsg);
		intent.putExtra("report_error", reportError);
		// Needed because the receiver's Context is not an Activity, and starting an activity from
		// it requires a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public void saveErrorCount(Context context) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// A missing key counts from 0, so the first error stores 1.
		int errorCount = prefs.getInt("error_count", 0) + 1;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("error_count", errorCount);
		// commit writes synchronously, so the count is stored before the dialog starts.
		editor.commit();
	}
}
