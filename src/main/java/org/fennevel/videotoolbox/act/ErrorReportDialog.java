/*
 * Shows an error as a dialog-only activity and, when reporting is on, lets the user add comments
 * and send an ACRA report. onCreate reads the report_error flag and calls showDialog(0), which
 * lands in onCreateDialog; that builds either a plain close-only alert or the report layout. The
 * report dialog keeps its comments field, and sending goes through the static sendReportFromDialog
 * into sendErrorReport, which reads that field back. The error_msg extra feeds both the dialog
 * text and the report.
 */
package org.fennevel.videotoolbox.act;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import org.acra.ErrorReporter;

import roboguice.activity.RoboActivity;

import unnamed.EncodeJob;
import unnamed.ViewIds3;
import unnamed.LayoutIds3;
import unnamed.MediaInfo;
import unnamed.FileUtils;
import unnamed.ErrorReportCancelListener;
import unnamed.ErrorReportOkListener;
import unnamed.ErrorReportCloseListener;
import unnamed.ErrorReportSendListener;
import unnamed.ErrorReportBackListener;
import unnamed.ErrorKind;

public class ErrorReportDialog extends RoboActivity {

    private Dialog errorDialog;
    private EditText commentsField;
    /**
     * Set once in onCreate from the report_error extra; it is true when the extra is absent, so a
     * sender must pass false to get the plain dialog.
     */
    private boolean reportError;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        reportError = getIntent().getBooleanExtra("report_error",true);
        showDialog(0);
    }

    @Override protected Dialog onCreateDialog(int id) {
        Bundle extras = getIntent().getExtras();
        // The message is read from the launching intent each time a dialog is built; the report
        // path calls equals on it when no error_type is given, so it must be present there.
        String msg = extras.getString("error_msg");

        if(reportError) {
            errorDialog = buildReportDialog(msg);
        }
        else {
            errorDialog = buildPlainErrorDialog(msg);
        }
        return errorDialog;
    }

    /**
     * Displays an error dialog that does not allow sending to developer.
     *
     * @param msg what went wrong.
     * @return a dialog.
     */
    private AlertDialog buildPlainErrorDialog(String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Video Toolbox");
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setOnCancelListener(new ErrorReportCancelListener(this));
        builder.setNegativeButton("Close", new ErrorReportOkListener(this));
        // show() both creates and displays the dialog, so the dialog handed back to the activity's
        // dialog manager is already on screen.
        return builder.show();
    }

    /**
     * Creates the error report dialog.
     * @param msg what went wrong.
     * @return a dialog
     */
    private AlertDialog buildReportDialog(String msg){
        AlertDialog.Builder builder;
        LayoutInflater inflater;
        View layout;
        TextView txtMessage;
        AlertDialog alertDialog;

        // An explicit error_type extra wins; otherwise the kind is inferred from the exact message
        // text, so "Operation not permitted" maps to OPERATION_NOT_PERMITTED and any other text,
        // even one differing only in case, maps to MISC_RENDER.
        ErrorKind error = (ErrorKind)getIntent().getSerializableExtra("error_type");
        if(error == null){
            if(msg.equals("Operation not permitted")){
                error = ErrorKind.OPERATION_NOT_PERMITTED;
            }
            else {
                error = ErrorKind.MISC_RENDER;
            }
        }

        Bundle extras = getIntent().getExtras();
        String fileName = extras.getString("filename");
        String codec = extras.getString("codec");

        // Format the basic report
        builder = new AlertDialog.Builder(this);
        inflater = LayoutInflater.from(this);
        layout = inflater.inflate(LayoutIds3.error_report_dialog,null);
        builder.setView(layout);
        builder.setTitle(error.title);
        builder.setCancelable(false);

        builder.setNegativeButton("Close", new ErrorReportCloseListener(this));
        builder.setPositiveButton("Send report", new ErrorReportSendListener(this));

        builder.setOnCancelListener(new ErrorReportBackListener(this));


        // The views inside the custom layout are looked up only after show(), so the message and
        // hint are filled in afterwards.
        alertDialog = builder.show();

        txtMessage = (TextView)alertDialog.findViewById(ViewIds3.message);
        // Kept in a field because sendErrorReport reads it later; only this builder assigns it, so
        // sending relies on the report dialog having been built.
        commentsField = (EditText)alertDialog.findViewById(ViewIds3.comments);
        // The kind's formatter combines filename, message and codec into the shown text; getString
        // yields null for whichever extra the sender left out.
        txtMessage.setText(error.formatter.format(fileName, msg, codec) );
        commentsField.setHint(error.hint);

        return alertDialog;
    }

    /** Lets the Send report listener send the report. */
    public static void sendReportFromDialog(ErrorReportDialog dialog) {
        dialog.sendErrorReport();
    }

    /**
     * Sends the error report with the details of the failed job.
     */
    private void sendErrorReport(){

       Intent intent = getIntent();
        String msg = intent.getExtras().getString("error_msg");

        // Get the reporter and add some Key-value reports
        ErrorReporter reporter = ErrorReporter.getInstance();
        // Job details take priority: with a RENDER_JOB extra the command line, media settings,
        // free space and input size are attached; otherwise only a file_path, if given, is added.
        if(intent.hasExtra("RENDER_JOB")){
            EncodeJob job = (EncodeJob)intent.getSerializableExtra("RENDER_JOB");
            MediaInfo info = job.settings;
            reporter.putCustomData("cmd", job.joinArguments());
            reporter.putCustomData("resolution", info.getResolution());
            reporter.putCustomData("duration", info.getDurationText());
            reporter.putCustomData("frame rate", info.getFrameRateDetails());
            reporter.putCustomData("audio", info.getAudioInfo());
            reporter.putCustomData("video codec", info.codecName);
            reporter.putCustomData("audio codec", info.codecDescription);
            reporter.putCustomData("main video track", info.mainVideoTrack + "");
            reporter.putCustomData("main audio track", info.mainAudioTrack + "");
            reporter.putCustomData("total bitrate", info.getOverallBitrateText() + "");
            reporter.putCustomData("video bitrate", info.getVideoBitrateText() + "");
            reporter.putCustomData("audio bitrate", info.getAudioBitrateText() + "");
            reporter.putCustomData("internal available", FileUtils.getInternalFreeMb()+" MB");
            reporter.putCustomData("sd card available", FileUtils.getExternalFreeMb()+" MB");
            reporter.putCustomData("input file size ", FileUtils.getFileSizeText(job.input) );
        }
        else if(intent.hasExtra("file_path")){
            reporter.putCustomData("file", intent.getStringExtra("file_path"));
        }

            reporter.putCustomData("error", msg);

        String comments = commentsField.getText().toString();

        // Empty comments are skipped so the report carries no blank comments entry.
        if(comments != null && !comments.equals("")){
            reporter.putCustomData("comments",comments);
        }

        // ACRA's handleSilentException sends the collected custom data with a report for this
        // exception without crashing the app; the exception only carries the message.
        reporter.handleSilentException(new Exception(msg));

    }
}
