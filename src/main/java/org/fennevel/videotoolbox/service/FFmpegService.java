/*
 * Runs encode jobs inside a bound Android service that talks to its client only through
 * Messengers. Messages sent to the binder from onBind go to a ServiceHandler. The static accessors
 * let outside code store the client's reply Messenger, start an EncodeWorker under a partial wake
 * lock, start an EncodeStopThread, or stop the encoder. ProgressListener callbacks are turned into
 * messages with codes 7 (progress), 5 (finished) and 4 (error) and sent to the stored client.
 * Unbinding or destroying the service releases the wake lock.
 */
package org.fennevel.videotoolbox.service;

import android.app.Service;
import android.content.Intent;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.RemoteException;

import com.google.inject.Inject;

import org.fennevel.ffmpeg.FFmpegConduit;

import roboguice.service.RoboService;

import unnamed.EncodeWorker;
import unnamed.LogPaths;
import unnamed.MuxOverheadChecker;
import unnamed.ParseResult;
import unnamed.ProgressListener;
import unnamed.RenderJob2;
import unnamed.RenderLogParser;
import unnamed.ServiceHandler;
import unnamed.EncodeStopThread;
import unnamed.WakeLockHelper;

public class FFmpegService extends RoboService implements ProgressListener {

    /**
     * Set only through setClientMessenger; sendMessage and sendError dereference it, so it must be
     * set before any progress, finish or exit callback arrives.
     */
    private Messenger clientMessenger;
    
    private ServiceHandler handler = new ServiceHandler(this);
    /**
     * onBind returns this Messenger's binder, so every bound client reaches the same handler
     * instance.
     */
    final Messenger messenger = new Messenger(handler);
    @Inject
    private FFmpegConduit conduit;
    @Inject
    private LogPaths logPaths;

    /* Accessors used by the handler and the worker threads. */

    public static Messenger setClientMessenger(FFmpegService service, Messenger clientMessenger) {
        service.clientMessenger = clientMessenger;
        return clientMessenger;
    }

    public static void launchStopThread(FFmpegService service) {
        service.startStopThread();
    }

    public static void launchEncoding(FFmpegService service, RenderJob2 job) {
        service.startEncoding(job);
    }

    public static void shutdownEncoder(FFmpegService service) {
        service.stopEncoder();
    }

    public static FFmpegConduit getConduit(FFmpegService service) {
        return service.conduit;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With this return value the system does not restart the service after killing it, and
        // starting it does no work; encoding begins only from bound messages.
        return Service.START_NOT_STICKY;
    }

    private void startEncoding(RenderJob2 job) {
        // The partial wake lock keeps the CPU running while the screen is off, for as long as the
        // worker thread encodes; releaseResources gives it back.
        WakeLockHelper.acquire(this, PowerManager.PARTIAL_WAKE_LOCK);
        new EncodeWorker(this, job).start();
    }

    private void startStopThread() {
        new EncodeStopThread(this).start();
    }
    
    @Override
    public void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    private void stopEncoder() {
        releaseResources();
        stopSelf();
    }

    private void releaseResources() {
        WakeLockHelper.release();
    }

    @Override
    public void onStatistics(long duration, int width, int height, float frameRate, float baseFrameRate, float streamTimeBase, 
            float codecTimeBase, 
            int overallBitRate, int videoBitRate, int audioBitRate, int sampleRate, int channels, 
            int mainVideoTrack, int mainAudioTrack, String videoCodecName, String audioCodecName) {
    }

    /** Respond to client with message. */
    private void sendMessage(Message message) {
        try {
            clientMessenger.send(message);
        } catch (DeadObjectException e) {
            stopEncoder();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressRatio(long size, float ratio) {
        Message message = Message.obtain(null, 7);
        message.getData().putLong("prog_size", size);
        message.getData().putFloat("prog_pct", ratio);
        sendMessage(message);
    }

    @Override
    public void onFinished(long size) {
        Message message = Message.obtain(null, 5);
        message.getData().putLong("prog_size", size);
        sendMessage(message);
    }

    /** Checks the render log once the encode has exited. */
    @Override
    public void onExit() {
        checkRenderLog();
    }

    /**
     * Checks the finished render log.
     * 
     * @return Whether the encoding succeeded.
     */
    private boolean checkRenderLog() {
        String logPath = this.logPaths.renderLogPath();
        MuxOverheadChecker checker = new MuxOverheadChecker(logPath);

        // If the render log has no mux overhead line, the encode is treated as failed, and the
        // error parsed from the same log is reported.
        if(!checker.hasMuxOverhead()) {
            RenderLogParser p = new RenderLogParser(logPath);
            sendError(p.parseResult());
            return false;
        }
        return true;
    }

    /** Report an error to the client. */
    private void sendError(ParseResult error) {
        Message message = Message.obtain(null, 4);
        message.getData().putSerializable("found_error", error);
        // Unlike sendMessage, every RemoteException here is only logged, and the service is not
        // stopped even when the client has died.
        try {
            clientMessenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Once the client unbinds, the service releases the wake lock and stops itself, even while
        // an encode is still running.
        stopEncoder();
        return super.onUnbind(intent);
    }
}
