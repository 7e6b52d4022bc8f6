package unnamed;

/**
 * Receives progress, statistics and exit callbacks for a running job.
 */
public interface ProgressListener {
  
  void onExit();

  void onProgress(long duration);

  void onProgressRatio(long duration, float percentage);

  void onStatistics(long time, int framesEncoded, int framesDropped,
      float fps, float quality, float rate, float sizeInKb,
      int hours, int minutes, int seconds, int milliseconds,
      int renderWidth, int renderHeight, int responseCode,
      String messageOut, String cutFrameNo);
}
