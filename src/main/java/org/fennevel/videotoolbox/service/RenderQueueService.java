package org.fennevel.videotoolbox.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.google.inject.Inject;
import com.google.inject.name.Named;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;

import org.fennevel.videotoolbox.act.RenderQueueActivity;
import org.fennevel.videotoolbox.receiver.ErrorReceiver;

import roboguice.service.RoboService;

import unnamed.DrawableIds;
import unnamed.EncodeJob;
import unnamed.Job;
import unnamed.JobListener;
import unnamed.JobQueue;
import unnamed.ParseResult;
import unnamed.RenderJob;
import unnamed.RenderProgressHandler;
import unnamed.EncoderConnection;
import unnamed.RenderQueueHandler2;

/**
 * Keeps the persisted render queue and hands the running job to FFmpegService over a bound
 * connection. It also owns the foreground notification and sends queue, progress and error
 * messages to the listeners.
 */
public class RenderQueueService extends RoboService implements JobListener {

    private HashSet<Messenger> shutdownMessengers = new HashSet<Messenger>();
    private HashSet<Messenger> listeners = new HashSet<Messenger>(); 
    private static String queueFilePath;
    private RenderQueueHandler2 handler = new RenderQueueHandler2(this);
    private Messenger encoderMessenger = null;
    final Messenger messenger = new Messenger(handler);
    final Messenger replyMessenger = new Messenger(new RenderProgressHandler(this));

    /**
     * Static so handlers can reach it. It is set in onCreate; a stored queue that can't be read is
     * replaced by an empty one.
     */
    public static JobQueue<RenderJob> renderQueue;
    
    private EncoderConnection connection = new EncoderConnection(this);
    
    private Notification notification;
    private boolean foreground;
    private boolean bound;
    
    @Inject
    @Named("internal_directory")
    private String internalDirectory;

    /* Accessors used by the handlers and the encoder connection. */

    public static Messenger setEncoderMessenger(RenderQueueService service, Messenger encoderMessenger) {
        service.encoderMessenger = encoderMessenger;
        return encoderMessenger;
    }

    public static HashSet<Messenger> getShutdownMessengers(RenderQueueService service) {
        return service.shutdownMessengers;
    }

    public static void dispatchError(RenderQueueService service, Message message) {
        service.handleError(message);
    }

    public static void enqueueJob(RenderQueueService service, EncodeJob encodeJob) {
        service.enqueue(encodeJob);
    }

    public static void reportProgress(RenderQueueService service, RenderJob renderJob, long bytesWritten,
            float percentDone) {
        service.updateProgress(renderJob, bytesWritten, percentDone);
    }

    public static boolean setBound(RenderQueueService service, boolean bound) {
        service.bound = bound;
        return bound;
    }

    public static HashSet<Messenger> getListeners(RenderQueueService service) {
        return service.listeners;
    }

    public static void relayToEncoder(RenderQueueService service, Message message) {
        service.forwardToEncoder(message);
    }

    public static void sendQueue(RenderQueueService service) {
        service.broadcastQueue();
    }

    public static void persistQueue(RenderQueueService service) throws IOException {
        service.saveQueue();
    }

    public static void requestActivityRefresh(RenderQueueService service) {
        service.notifyActivity();
    }

    public static Messenger getEncoderMessenger(RenderQueueService service) {
        return service.encoderMessenger;
    }

    public static void connectEncoder(RenderQueueService service) {
        service.bindEncoder();
    }

    @Override
    public void onJobAdded(Job j) {
        startRender(((RenderJob) j));
    }

    @Override
    public void onJobStarting(Job j) {
        startEncoder(((RenderJob) j));
    }

    @Override
    public void onJobStarted(Job j) {
        broadcastQueue(((RenderJob) j));
    }

    @Override
    public void onJobDetached(Job j) {
        deleteOutput(((RenderJob) j));
    }

    @Override
    public void onNoQueuedJob() {
        shutdown();
    }

    @Override
    public void onJobFailed(Job job, String message, boolean recoverable) {
        failRender((RenderJob) job, message, recoverable);
    }

    @Override
    public void onJobCancelled(Job job) {
        stopRender((RenderJob) job);
    }

    @Override
    public void onJobQueued(Job j) {
        notifyProgress((RenderJob) j);
    }

    @Override
    public void onJobFinished(Job j, long size) {
        updateProgress((RenderJob) j, size);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The file name is appended with no separator, so internalDirectory must end with one.
        queueFilePath = internalDirectory + "queue.ser";
        try {
            renderQueue = loadQueue();
        } catch (IOException e) {
            // An unreadable stored queue is dropped like one of old classes.
            e.printStackTrace();
            renderQueue = new JobQueue<RenderJob>();
        }
        renderQueue.listener = this;
    }
    
    private void broadcastQueue() {
        for(Messenger l : listeners) {
            // Each listener gets its own Message, because one Message object cannot be sent to
            // several targets.
            Message msg = Message.obtain();
            msg.what = 10;
            msg.getData().putSerializable("crq", renderQueue.getJobs());
            try {
                l.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Interrupt the encoding with the error encountered.
     * 
     * @param message
     */
    private void handleError(Message message) {
        // The message must carry a ParseResult under "found_error", as FFmpegService.sendError
        // sends. It is dereferenced after the broadcast.
        ParseResult result = (ParseResult) message.getData().getSerializable("found_error");
        RenderJob job = renderQueue.getRunningJob();
        unbindEncoder();
        
        Intent errorIntent = new Intent(this, ErrorReceiver.class);
        errorIntent.putExtra("found_error", result);
        // When no job is running, the error broadcast goes out without a source.
        if(job != null) {
            errorIntent.putExtra("RENDER_JOB", job.source);
        }
        sendBroadcast(errorIntent);
        
        renderQueue.failRunningJob(result.message, result.recoverable);
    }
    
    private void enqueue(EncodeJob encodeJob) {
        RenderJob job = new RenderJob(encodeJob);
        renderQueue.enqueue(job);
    }

    /**
     * Get a new unique id for a new job.
     * 
     * @return
     */
    @Override
    public int nextJobId() {
        // Increments a counter stored in preferences, so the returned ids keep rising across
        // restarts. The first call with nothing stored returns 1.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        int newId = settings.getInt("last_render_id", 0) + 1;
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("last_render_id", newId);
        editor.commit();
        return newId;
    }
    
    /**
     * Tell the activity to refresh itself.
     */
    private void notifyActivity() {
        Message m = Message.obtain(null, 8);
        forwardToEncoder(m);
    }

    /**
     * Forwards a message to the encoder (FFmpegService) once it is bound.
     * 
     * @param message
     */
    private void forwardToEncoder(Message message) {
        if(encoderMessenger != null) {
            // Replies from the encoder come back to RenderProgressHandler.
            message.replyTo = replyMessenger;
            try {
                encoderMessenger.send(message);
            } catch (DeadObjectException e) {} catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Ensure the service is in the foreground and create the task notification if 
     * necessary.  Adds the ongoing flag.
     */
    public void startRender(RenderJob job) {
        // The notification field must be built before updateNotification and setForeground, which
        // both use it. setOngoingFlags then replaces the flags with a set that adds
        // FLAG_ONLY_ALERT_ONCE, so progress updates do not alert again.
        notification = buildNotification(job);
        updateNotification(true);
        setOngoingFlags();
        setForegroundState(true);
    }

    /**
     * Make the service foreground if we need to be, and remove it as necessary.
     * 
     * @param foreground
     */
    private synchronized void setForegroundState(boolean foreground) {
        // start and stop are called only on a change of state; repeated calls just record the
        // flag. Detaching leaves the notification on screen after the service ends, as
        // stopForeground(false) did before Android 7.
        if(foreground && !this.foreground) {
            startForeground(1, notification);
        } else if(!foreground && this.foreground) {
            stopForeground(STOP_FOREGROUND_DETACH);
        }
        this.foreground = foreground;
    }

    private Notification buildNotification(RenderJob job) {
        String srcName = job.getSourceName();
        NotificationCompat.Builder nb = new NotificationCompat.Builder(this);
        nb.setWhen(0).setSmallIcon(DrawableIds.notification_toolbox)
                .setContentTitle(srcName).setTicker(srcName)
                .setContentText("Starting...");
        notification = nb.getNotification();
        // These flags are overwritten by setOngoingFlags and later by notifyAllCompleted.
        notification.flags = Notification.FLAG_HIGH_PRIORITY | Notification.FLAG_NO_CLEAR
                | Notification.FLAG_ONGOING_EVENT;
        
        Intent myIntent = new Intent(this, RenderQueueActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Masking keeps the low 28 bits, so the request code is always between 0 and 268435455 and
        // never negative.
        int uniqueInt = (int) (System.currentTimeMillis() & 0xFFFFFFFL);
        notification.contentIntent = PendingIntent.getActivity(this, uniqueInt, myIntent, 0);
        return notification;
    }

    public void failRender(RenderJob job, String error, boolean recoverable) {
        job.setError(error, recoverable);
        this.showNotification("Render failed", error, true);
        this.broadcastError(error, job.getId());
    }

    /** Delete the output file */
    public void deleteOutput(RenderJob renderJob) {
        renderJob.source.output.delete();
    }

    /** Cancel notification */
    @Override
    public void onIdle() {
        cancelNotification();
    }

    /** Update notification with the progress of the current item in the queue. */
    public void notifyProgress(RenderJob job) {
        this.publishProgress(job);
    }

    /**
     * Start the encoding infrastructure and update the notification status.
     */
    public void startEncoder(RenderJob render) {
        bindEncoder();
        updateNotification(true);
    }

    /** Cancel the job on the encoder. */
    public void stopRender(RenderJob renderJob) {
        connection.cancelJob(renderJob.getId());
    }

    public void broadcastQueue(RenderJob job) {
        this.broadcastQueue();
    }

    public void updateProgress(RenderJob render, long size) {
        render.bytesWritten = size;
        publishProgress(render);
    }

    /**
     * Gets the notification's title: the active job's source name, or the number of jobs
     * remaining.
     * 
     * @return title 
     */
    private String getNotificationTitle(RenderJob job) {
        String title;
        if(job == null) {
            title = "Render failed";
        } else {
            int remaining = renderQueue.getActiveCount();
            // With 3 active jobs this shows "3 render jobs remaining"; with 1 or fewer it shows
            // the job's source name.
            title = remaining > 1 ? (remaining + " render jobs remaining") : job.getSourceName();
        }
        return title;
    }

    /** Save the progress of the encode.
     * 
     * @param renderJob 
     * @param bytesWritten 
     * @param percentDone */
    private void updateProgress(RenderJob renderJob, long bytesWritten, float percentDone) {
        renderJob.percentDone = percentDone;
        renderJob.bytesWritten = bytesWritten;
        publishProgress(renderJob);
    }

    private void publishProgress(RenderJob renderJob) {
        broadcastProgress(renderJob, renderJob.getStatusText());
    }
    
    /**
     * Update the notification and broadcast the progress of the job to the listeners.
     * 
     * @param statusText
     *  @param renderJob */
    private void broadcastProgress(RenderJob renderJob, String statusText) {
        showNotification(getNotificationTitle(renderJob), statusText, false);
        
        for(Messenger l : listeners) {
            Message m = Message.obtain(null, 7);
            Bundle data = m.getData();
            data.putInt("id", renderJob.getId());
            data.putFloat("prog_pct", renderJob.percentDone);
            data.putLong("prog_size", renderJob.bytesWritten);
            data.putSerializable("status", renderJob.state);
            try {
                l.send(m);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Broadcast a message noting that a particular job has encountered an error, 
     * and why.
     * 
     * @param message
     *  @param id */
    private void broadcastError(String message, int id) {
        for(Messenger l : listeners) {
            Message m = Message.obtain(null, 6);
            m.getData().putString("error_msg", message);
            m.getData().putInt("id", id);
            try {
                l.send(m);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Update notification with the status of the running job.
     * 
     * @param withTicker 
     */
    private void updateNotification(boolean withTicker) {
        // Only valid while a job is running, since job is dereferenced for its status text.
        RenderJob job = renderQueue.getRunningJob();
        showNotification(getNotificationTitle(job), job.getStatusText(), withTicker);
    }

    private void showNotification(String title, String content, boolean withTicker) {
        // notification is null before the first build and after cancelNotification; then no update
        // is shown.
        if(notification != null) {
            notification.setLatestEventInfo(this.getBaseContext(), title, content,
                    notification.contentIntent);
            if(withTicker) {
                notification.tickerText = title;
            }
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The same id 1 as startForeground, which refuses 0; cancelNotification cancels it too.
            manager.notify(1, notification); // just replace with one notification
        }
    }

    /**
     * Set the notification to reflect that the renders have all completed.  This should
     * be a one-time change just after all the render jobs have finished.
     */
    private void notifyAllCompleted() {
        if(notification != null) {
            // Dropping the ongoing and high-priority flags lets the finished notification become
            // an ordinary one. It still survives "clear all".
            notification.flags = Notification.FLAG_NO_CLEAR;
        }
        showNotification("All renders completed", "Select to view render jobs.", true);
        setForegroundState(false);
    }

    /** Set the ongoing flag to true. */
    private void setOngoingFlags() {
        notification.flags = 
            Notification.FLAG_HIGH_PRIORITY
            | Notification.FLAG_NO_CLEAR
            | Notification.FLAG_ONLY_ALERT_ONCE
            | Notification.FLAG_ONGOING_EVENT;
    }

    private void cancelNotification() {
        NotificationManager notificationManager = 
            (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(1);
        notification = null;
    }

    /** Notify the clients, mark all renders as completed and stop the service. */
    private void shutdown() {
        // Clients are told first, then foreground is dropped before the service stops and lets go
        // of the encoder.
        notifyActivity();
        sendShutdown();
        notifyAllCompleted();
        stopSelf();
        unbindEncoder();
    }

    private void sendShutdown() {
        try {
            // The try surrounds the whole loop, so the first RemoteException ends it for the
            // remaining messengers.
            for(Messenger l : this.shutdownMessengers) {
                l.send(handler.obtainMessage(999));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    private void bindEncoder() {
        Intent intent = new Intent(this, FFmpegService.class);
        bindService(intent, connection , BIND_AUTO_CREATE);
    }

    public void unbindEncoder() {
        // The flag is checked and cleared so that only the first of repeated calls unbinds.
        // IllegalArgumentException from an unregistered connection is only logged.
        if(this.bound) {
            bound = false;
            try {
                this.unbindService(connection);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    
    @Override
    public void onDestroy() {
        try {
            // A failed save is logged so that destruction still completes.
            saveQueue();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    
    /**
     * Save the job queue.
     * @throws IOException
     */
    private void saveQueue() throws IOException {
        File serFile = new File(queueFilePath);
        if(!serFile.exists()) {
            serFile.createNewFile();
        }
        // Opening the stream truncates the file, so each save replaces the whole stored queue.
        // renderQueue and its jobs must be Serializable.
        FileOutputStream outStream = new FileOutputStream(serFile);
        ObjectOutputStream out = new ObjectOutputStream(outStream);
        out.writeObject(renderQueue);
        out.close();
    }

    /**
     * Open the job queue in progress.
     * @return The saved job queue, or a new empty queue if none could be read.
     * @throws IOException
     */
    private JobQueue<RenderJob> loadQueue() throws IOException {
        JobQueue<RenderJob> rq;
        File serFile = new File(queueFilePath);
        if(!serFile.exists()) {
            rq = new JobQueue<RenderJob>();
        } else {
            FileInputStream inStream = new FileInputStream(serFile);
            try {
                ObjectInputStream in = new ObjectInputStream(inStream);
                // A stored queue that no longer matches the current classes gives
                // InvalidClassException or ClassNotFoundException. Both fall back to an empty
                // queue, discarding the saved jobs. Other IOExceptions, a corrupt header among them,
                // reach onCreate, and finally closes the file on every path, including the early
                // return.
                rq = (JobQueue<RenderJob>) in.readObject();
            } catch (InvalidClassException e1) {
                rq = new JobQueue<RenderJob>();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                rq = new JobQueue<RenderJob>();
                return rq;
            } finally {
                inStream.close();
            }
        }
        return rq;
    }
}
