package org.fennevel.ffmpeg;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import unnamed.EncodeJob;
import unnamed.LogPaths;
import unnamed.ProgressListener;

/**
 * Singleton: every call shares one listener field, so a new call replaces the listener of any
 * running one.
 */
@Singleton
public class FFmpegConduit {

	private final LogPaths logPaths;
	private ProgressListener ffmpegListener;
	
	@Inject
	public FFmpegConduit(LogPaths logPaths) {
		this.logPaths = logPaths;		
		// This loads the library in the constructor, so the native methods are bound before any
		// call.
		System.loadLibrary("ffmpeg");
	}
	
	public native void exit();

	/**
	 * Performs the entire export.
	 */
	public void render(EncodeJob job, ProgressListener listener) {
		// The listener is set before run, because native callbacks during run read this field.
		this.ffmpegListener = listener;
		run(job.arguments, logPaths.renderLogPath(), job.progress);
	}
	
	/**
	 * Creates a small export for preview purposes.
	 * 
	 * @param job The encode job which describes the export. 
	 * @param listener A listener for preview updates
	 */
	public void preview(EncodeJob job, float progress, ProgressListener listener) {
		this.ffmpegListener = listener;
		run(job.arguments, logPaths.previewLogPath(), progress);
	}
	
	/**
	 * Gets information about a specified video or audio file.
	 * @param filename The name of the file to get the information about. Has to be accessible for ffmpeg.
	 */
	public void getVideoInfo(String filename, ProgressListener listener) {
		this.ffmpegListener = listener;
		String args[] = new String[] {"ffmpeg", "-i", filename, "-report" };
		// Info requests pass -1 as progress; render passes the job's own value.
		run(args, logPaths.videoInfoLogPath(), -1);
	}
	
	private native void run(String[] args, String logFilePath, float progress);

	
	/**
	 * Called from native code, so its name and parameter list must stay in step with the native
	 * side.
	 */
	public void onGetVideoInfo(long duration, 
							int width, 
							int height, 
							float frameRate,
							float baseFrameRate, 
							float streamTimeBase, 
							float codecTimeBase, 
							int overallBitRate, 
							int videoBitRate,
							int audioBitRate, 
							int sampleRate, 
							int channels, 
							int mainVideoTrack, 
							int mainAudioTrack, 
							String videoCodecName,
							String audioCodecName)
	{
		if (ffmpegListener != null)
			ffmpegListener.onStatistics(
					duration, 
					width, 
					height, 
					frameRate, 
					baseFrameRate, 
					streamTimeBase, 
					codecTimeBase,
					overallBitRate,
					videoBitRate,
					audioBitRate,
					sampleRate,
					channels,
					mainVideoTrack,
					mainAudioTrack,
					videoCodecName,
					audioCodecName);		
	}

	/**
	 * Called by the native code with a progress update.
	 */
	public void onProgressUpdate(long size, float progress) {
		if (ffmpegListener != null)
			ffmpegListener.onProgressRatio(size, progress);
	}
	
	/**
	 * The native code has finished the transcoding process.
	 */
	public void onTranscodeFinished(long size) {
		ffmpegListener.onFinished(size);
	}
	
	public void onExit() {
		if (ffmpegListener != null)
			ffmpegListener.onExit();
	}
}
