/*
 * Four callbacks: an exit, a final size, size with percentage, and a long list of stream
 * statistics.
 */
package unnamed;

/**
 * Receives progress, statistics and exit callbacks for a running job.
 */
public interface ProgressListener {
  
  void onExit();

  void onFinished(long size);

  void onProgressRatio(long size, float percentage);

  /**
   * Parameters are positional and include runs of four floats and seven ints, so swapped arguments
   * still compile.
   */
  void onStatistics(long duration, int width, int height,
      float frameRate, float baseFrameRate, float streamTimeBase, float codecTimeBase,
      int overallBitRate, int videoBitRate, int audioBitRate, int sampleRate,
      int channels, int mainVideoTrack, int mainAudioTrack,
      String videoCodecName, String audioCodecName);
}
