/*
 * Shows the render service's job queue in a dialog and runs per-job actions: cancel, clear, play,
 * share, info, email and error reporting. While resumed it binds to RenderQueueService, and static
 * accessors let the handler, connection, adapter and listeners read and set its private messenger,
 * bound flag and pending job list. A pending list is consumed when dialog 0 is built, and progress
 * replies arrive through replyMessenger's handler, which updates jobs found by id in the adapter.
 * Commands go to the service as Messages with replyTo set, and the activity finishes once its list
 * becomes empty.
 */
package org.fennevel.videotoolbox.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.Window;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import org.fennevel.videotoolbox.receiver.ErrorReceiver;
import org.fennevel.videotoolbox.service.RenderQueueService;

import unnamed.JobAction;
import unnamed.AppUtils;
import unnamed.ParseResult;
import unnamed.TimeCode;
import unnamed.EncodeJob;
import unnamed.RenderJob;
import unnamed.DrawableIds;
import unnamed.StringIds2;
import unnamed.MediaInfo;
import unnamed.RenderState;
import unnamed.FileUtils;
import unnamed.RenderQueueCancelListener;
import unnamed.RenderQueueCloseListener;
import unnamed.RenderQueueShowListener;
import unnamed.RenderQueueCancelListener2;
import unnamed.RenderQueueComparator;
import unnamed.RenderQueueDismissListener;
import unnamed.RenderQueueHandler;
import unnamed.RenderQueueServiceConnection;
import unnamed.RenderQueueAdapter;
import unnamed.VideoInfoDialog;
import unnamed.AppChooser;

/**
 * Displays the status of queued jobs.
 *
 */
public class RenderQueueActivity extends Activity {

    /**
     * These action objects are static, so every instance shares them; each onCreate replaces all
     * six with new ones built from that activity's resources.
     */
    private static JobAction playAction;

    private static JobAction clearAction;

    private static JobAction reportAction;

    private static JobAction infoAction;

    private static JobAction emailAction;

    private static JobAction shareAction;
    private RenderQueueAdapter jobsAdapter;

    /**
     * Pending job list handed in through setJobs; createQueueDialog gives it to a new adapter and
     * then clears this field, so each list builds at most one dialog.
     */
    private ArrayList<RenderJob> jobs;
    private AlertDialog queueDialog;
    private Dialog infoDialog;
    private MediaInfo videoInfo;
    /**
     * Set by getVideoInfoForJob before the info lookup starts and paired with videoInfo from its
     * result; dialog 1 is only built when both are set.
     */
    private File outputFile;
    private  boolean serviceBound;
    private Messenger serviceMessenger = null; // messenger to the render service
    private RenderQueueServiceConnection serviceConnection = new RenderQueueServiceConnection(this);

    /**
     * Used to re-sort the adapter each time a job reports FINISHED.
     */
    final Comparator<RenderJob> jobComparator = new RenderQueueComparator(this);
    public final Messenger replyMessenger = new Messenger(new RenderQueueHandler(this));

    /* Accessors used by the handler, the service connection, the adapter and the listeners. */

    public static RenderQueueAdapter getJobsAdapter(RenderQueueActivity activity) {
        return activity.jobsAdapter;
    }

    public static ArrayList<RenderJob> getJobs(RenderQueueActivity activity) {
        return activity.jobs;
    }

    public static void setJobs(RenderQueueActivity activity, ArrayList<RenderJob> jobs) {
        activity.jobs = jobs;
    }

    public static void updateJobProgress(RenderQueueActivity activity, Bundle data) {
        activity.updateJobProgress(data);
    }

    public static Messenger getServiceMessenger(RenderQueueActivity activity) {
        return activity.serviceMessenger;
    }

    public static void setServiceMessenger(RenderQueueActivity activity, Messenger messenger) {
        activity.serviceMessenger = messenger;
    }

    public static void setServiceBound(RenderQueueActivity activity, boolean bound) {
        activity.serviceBound = bound;
    }

    public static void removeFinishedJobs(RenderQueueActivity activity) {
        activity.removeFinishedJobs();
    }

    public static void clearJobs(RenderQueueActivity activity) {
        activity.clearJobs();
    }

    public static AlertDialog getQueueDialog(RenderQueueActivity activity) {
        return activity.queueDialog;
    }

    public static boolean runJobAction(RenderQueueActivity activity, RenderJob job, int action) {
        return activity.runJobAction(job, action);
    }

    public static void cancelJob(RenderQueueActivity activity, RenderJob job) {
        activity.cancelJob(job);
    }

    public static JobAction getPlayAction() {
        return playAction;
    }

    public static JobAction getClearAction() {
        return clearAction;
    }

    public static JobAction getReportAction() {
        return reportAction;
    }

    public static JobAction getInfoAction() {
        return infoAction;
    }

    public static JobAction getEmailAction() {
        return emailAction;
    }

    public static JobAction getShareAction() {
        return shareAction;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        createJobActions();

    }

    private Dialog createQueueDialog(){
        Dialog result = null;
        // Returns null when the activity is finishing or no job list is pending.
        if(!isFinishing() && jobs != null) {

            // Wait! Dismiss any other queue
            if(queueDialog != null){
                this.dismissQueueDialog();
            }

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("Render jobs");
            jobsAdapter = new RenderQueueAdapter(this, this, jobs);

            dialog.setAdapter(jobsAdapter, null);
            dialog.setOnCancelListener(new RenderQueueCancelListener(this));
            dialog.setPositiveButton("Clear finished", null);
            dialog.setNeutralButton("Close", new RenderQueueCloseListener(this));


            queueDialog = dialog.create();
            queueDialog.setOnShowListener(new RenderQueueShowListener(this));
            queueDialog.setCanceledOnTouchOutside(true);
            jobs = null;
            result = queueDialog;
        }
        return result;
    }

    private void createJobActions(){
        Resources res = this.getResources();
        // The numeric ids match the cases in runJobAction: 2 play, 3 clear (removeJob), 4 report,
        // 5 info, 6 email, 7 share; case 1, cancel, has no action object here.
        playAction = new JobAction(2, "Play",
                res.getDrawable(DrawableIds.ic_menu_play_clip));
        clearAction = new JobAction(3,"Clear",
                res.getDrawable(DrawableIds.ic_menu_delete));
        emailAction = new JobAction(6, "Email",
                res.getDrawable(DrawableIds.ic_menu_send));
        reportAction = new JobAction(4,"Report",
                res.getDrawable(DrawableIds.ic_menu_notifications));
        infoAction = new JobAction(5, "Info",
                res.getDrawable(DrawableIds.ic_menu_info_details));
        shareAction = new JobAction(7, "Share",
                res.getDrawable(DrawableIds.ic_menu_share));

    }

    private void shareJob(RenderJob job){
        Intent start = new Intent(this, ShareVideo.class);
        start.setData(FileUtils.fileToUri(job.source.output));
        startActivity(start);
    }

    private void getVideoInfoForJob(RenderJob job){
        Intent start = new Intent(this, GetVideoInfoActivity.class);
        // Remembered so the info dialog can name the file once the result for request 98 comes
        // back.
        outputFile = job.source.output;
        start.setData(FileUtils.fileToUri(outputFile));
        startActivityForResult(start, 98);
    }

    private void reportJobError(RenderJob job){
        Intent intent = new Intent(this, ErrorReceiver.class);
        // Broadcasts the job's error and its source job to ErrorReceiver instead of opening a
        // report screen directly.
        intent.putExtra("found_error",
                new ParseResult(job.errorMessage, job.hasError));
        intent.putExtra("RENDER_JOB", job.source);
        sendBroadcast(intent);
    }

    private void playJob(RenderJob job){
        // Play the processed file
        AppChooser.show(this,
                FileUtils.fileToUri(job.source.output),"Play video with", new RenderQueueCancelListener2(this));
    }

    private void cancelJob(RenderJob job){
        // Message code 2 with the job id goes to the service; serviceMessenger must already be set
        // through setServiceMessenger. The job leaves the local list whatever the send outcome,
        // and an empty list closes the activity.
        Message cancelJob = Message.obtain(null,2);
        cancelJob.replyTo = replyMessenger;
        cancelJob.getData().putInt("id",job.getId());
        try {
            serviceMessenger.send(cancelJob);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        jobsAdapter.remove(job);
        if(jobsAdapter.isEmpty()){
            finish();
        }
    }

    private void removeJob(RenderJob job){
        // Same pattern as cancelJob but with message code 11; this is what the Clear action runs
        // for a single job.
        Message removeJob = Message.obtain(null, 11);
        removeJob.replyTo = replyMessenger;
        removeJob.getData().putInt("id",job.getId());
        try {
            serviceMessenger.send(removeJob);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        jobsAdapter.remove(job);
        if(jobsAdapter.isEmpty()){
            finish();
        }
    }

    private void removeFinishedJobs(){
        // Copies the adapter's rows, drops FINISHED and FAILED jobs, then refills the adapter with
        // the rest in their order; rows [running A, finished B, failed C] leave only A. Nothing
        // happens before the adapter exists.
        ArrayList<RenderJob> remaining = new ArrayList<RenderJob>();
        RenderJob job;
        if(jobsAdapter != null){
            int jobCount = jobsAdapter.getCount();
            for(int i=0; i < jobCount; i++){
                remaining.add(jobsAdapter.getItem(i));
            }

            for(Iterator<RenderJob> it = remaining.iterator(); it.hasNext();){
                job = it.next();
                if(job.state == RenderState.FINISHED || job.state == RenderState.FAILED){
                    it.remove();
                }
            }

            jobsAdapter.clear();
            for(RenderJob remainingJob: remaining){
                this.jobsAdapter.add(remainingJob);
            }

            jobsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the clear request to the service and removes finished jobs from the list.
     */
    private void clearJobs(){
        // Message code 12 carries no id; the local list is pruned by the same FINISHED/FAILED rule
        // without waiting for a reply, and jobsAdapter must exist for the empty check below.
        Message clearMessage = Message.obtain(null, 12);
        clearMessage.replyTo = replyMessenger;
        try {
            serviceMessenger.send(clearMessage);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        removeFinishedJobs();


        if(jobsAdapter.isEmpty()){
            finish();
        }

    }

    @Override protected void onActivityResult(int requestCode,int resultCode,
                                         Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK finishes the activity; for code 976 the found_error
        // message is first shown as a toast, and only that case reads data, which a cancelled
        // result may leave null.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                // Returning from info for selected output file.
                case 98:
                    // The info result replaces videoInfo before showDialog(1), which needs it
                    // together with outputFile.
                    videoInfo = (MediaInfo) data.getExtras().getSerializable(
                            "VIDEO_INFO");
                    showDialog(1);

                break;
                default:
                    break;
            }
        }
        else {
            if(resultCode == 976){
                ParseResult failed = (ParseResult)data.getSerializableExtra(
                        "found_error");
                AppUtils.showCenteredToast(this,failed.message, Toast.LENGTH_LONG);
            }
            finish();
        }
    }

    /**
     * Updates a job with the progress sent by the service back to the UI.
     *
     * @param data progress data
     */
    private void updateJobProgress(Bundle data){
        int id = data.getInt("id");
        RenderState status = (RenderState)data.getSerializable(
                "status");
        float percent = data.getFloat("prog_pct");
        long outputSize = data.getLong("prog_size");

        // findJobById returns null before the adapter exists or for an unknown id, so such updates
        // are dropped.
        RenderJob job = findJobById(id);
        if(job != null) {
            // Only FINISHED changes a job's state here, forcing 100 percent and re-sorting; any
            // other status just copies prog_pct. Bytes written are updated in both cases.
            if(status == RenderState.FINISHED){
                job.percentDone = 100;
                job.state = RenderState.FINISHED;
                // Sort em
                this.jobsAdapter.sort(jobComparator);
            }
            else {
                job.percentDone = percent;
            }
            job.bytesWritten = outputSize;
            this.jobsAdapter.notifyDataSetChanged();
        }
    }

    @Override public Dialog onCreateDialog(int id){
        Dialog result;
        switch(id){
            case 0:
                result = this.createQueueDialog();
                break;
            case 1:
                // Dialog 1 needs both the output file and its info; without either it falls back
                // to the default, which returns null.
                if(outputFile == null || videoInfo == null){
                    result = super.onCreateDialog(id);
                }
                else {
                    infoDialog = VideoInfoDialog.create(this, outputFile, videoInfo,
                            new RenderQueueDismissListener(this));
                    result = infoDialog;
                }
                break;
            default:
                result = super.onCreateDialog(id);
        }
        return result;
    }

    private void emailJobReport(RenderJob job){
        // Form email to developer
        String[] recipient = {"reports@mail.example"};
        String error = job.errorMessage;
        EncodeJob renderJob = job.source;
        MediaInfo info = job.source.settings;
        // Builds a plain-text body: the error, a blank line, then one line per input-media detail,
        // free space and the output file name.
        String report = error + "\n\n" + "Input file: " + renderJob.input.getName() +
                "\nDuration: " + new TimeCode(info.getDurationSeconds()).toString() +
                "\nFrame rate: " + info.getFrameRateDetails()+ "\nResolution: " +
                info.getResolution() + "\nAudio: " + info.getAudioInfo() +
                "\nVideo codec: " + info.codecName + "\nAudio codec: " +
                info.codecDescription + "\nTotal bitrate: " +
                info.getOverallBitrateText() + "\nVideo bitrate: " +
                info.getVideoBitrateText() + "\nAudio bitrate: " +
                info.getAudioBitrateText() + "\nMain video track: " +
                info.mainVideoTrack + "\nMain audio track: " + info.mainAudioTrack +
                "\nInternal space available: " + FileUtils.getInternalFreeMb() +
                " MB\nSD card available: " +  FileUtils.getExternalFreeMb() + " MB" +
                "\nOutput file: " + renderJob.output.getName() ;
        String subject = getString(StringIds2.app_name) + " error report";
        AppUtils.sendEmail(this,recipient, subject, report);
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed; serviceBound is not set here and changes only
     * through setServiceBound.
     */
    private void bindRenderService(){
        Intent start = new Intent(this, RenderQueueService.class);
        bindService(start, serviceConnection, Context.BIND_AUTO_CREATE );
    }

    /**
     * Unbinds from the render service if bound.
     */
    public void unbindRenderService(){
        // Detach our existing connection.
        if(serviceBound) {
            // Cleared before unbinding so that repeated calls, from onPause and then onDestroy,
            // unbind at most once; an IllegalArgumentException from an unregistered connection is
            // caught and logged.
            serviceBound = false;

            try {
                unbindService(serviceConnection);
            } catch(IllegalArgumentException e){
                e.printStackTrace();
            }
        }

    }

    private boolean runJobAction(RenderJob job, int action) {
        // Returns false only for unknown action ids so callers can tell whether the click was
        // handled; ids match those given to the JobAction objects, with 1 meaning cancel.
        boolean consumed = true;
        switch(action){
            case 1:
                cancelJob(job);
                break;
            case 3:
                removeJob(job);
                break;
            case 6:
                emailJobReport(job);
                break;
            case 2:
                playJob(job);
                break;
            case 4:
                reportJobError(job);
                break;
            case 5:
                getVideoInfoForJob(job);
                break;
            case 7:
                shareJob(job);
                break;
            default:
                consumed = false;
        }
        return consumed;
    }

    /**
     * Linear scan of the adapter rows, synchronized on the activity like the dismiss methods;
     * returns null when no adapter exists yet or no job has the id.
     */
    public synchronized RenderJob findJobById(int id){
        RenderJob result = null;
        RenderJob current;
        if(jobsAdapter != null) {
            for (int i = 0; i < jobsAdapter.getCount(); i++) {
                current = jobsAdapter.getItem(i);
                if (current.getId() == id) {
                    result = current;
                    break;
                }
            }
        }
        return result;
    }

    @Override protected void onResume() {
        super.onResume();

        // Binding happens on every resume and unbinding on every pause, so the service is attached
        // only while the activity is in the foreground; when still bound, the connection is just
        // asked to refresh the queue.
        if(serviceBound){
            RenderQueueServiceConnection.refreshQueue(serviceConnection);
        }
        else {
            bindRenderService();
        }
    }

    @Override protected void onPause() {
        unbindRenderService();
        dismissInfoDialog();
        super.onPause();
    }

    @Override protected void onDestroy() {
        dismissQueueDialog();
        unbindRenderService();
        super.onDestroy();
    }



    private synchronized void dismissQueueDialog(){
        if(queueDialog != null){
            // dismissDialog(0) updates the activity's managed-dialog record for id 0 before the
            // dialog itself is dismissed and the reference dropped, so createQueueDialog starts
            // fresh.
            dismissDialog(0);
            queueDialog.dismiss();
            queueDialog = null;
        }
    }

    private synchronized void dismissInfoDialog(){
        if(infoDialog != null){
            // Only a showing dialog is dismissed, and removed like on cancel so the next showing is
            // built anew; the reference is dropped either way.
            if(infoDialog.isShowing()) {
                removeDialog(1);
                infoDialog.dismiss();
            }
            infoDialog = null;
        }
    }
}
