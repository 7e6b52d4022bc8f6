/*
 * Bitrate arithmetic keyed on sampling rate and channel count, where each method is a pure
 * function of its arguments and no state is shared. pickBitrate starts at baseBitrate and climbs a
 * ladder of steps toward a target, capped by maxBitrate. The two layout methods return fixed
 * bounds for each band of sampling rates.
 */
package unnamed;

public abstract class AudioBitrates {

  public static int baseBitrate(int samplingRate) {
    return samplingRate < 32000 ? 8000 : 32000;
  }

  private static boolean isCloser(int a, int b, int c) {
    return Math.abs(a - b) < Math.abs(c - b);
  }

  /**
   * Steps up from the base bitrate while the next step is closer
   * to the given target and does not exceed the maximum bitrate.
   */
  public static int pickBitrate(int target, int samplingRate) {
    int pick = baseBitrate(samplingRate);
    int maxRate = maxBitrate(samplingRate);

    // The step grows as the bitrate grows: 8000 below 64000, then 16000, then 32000, then 64000.
    // For 44100 Hz and a target of 100000, the pick climbs 32000, 40000 … 64000, 80000, 96000,
    // then stops because 112000 is not closer. A tie keeps the lower value, and a target below the
    // base returns the base.
    while (true) {
      int next;
      if (pick < 64000) {
        next = pick + 8000;
      } else if (pick < 128000) {
        next = pick + 16000;
      } else if (pick < 256000) {
        next = pick + 32000;
      } else {
        next = pick + 64000;
      }

      if (isCloser(next, target, pick)) {
        if (next <= maxRate) {
          pick = next;
        } else {
          break;
        }
      } else {
        break;
      }
    }

    return pick;
  }

  public static int maxBitrate(int samplingRate) {
    return samplingRate >= 32000 ? 384000 : 160000;
  }

  public static int rawBitrate(int samplingRate, int channels) {
    // Example: 44100 Hz with 2 channels gives 44100 * 2 * 6 = 529200.
    return samplingRate * channels * 6;
  }

  public static int minBitrateForLayout(int samplingRate, int channels) {
    int expected;

    // Any count of two or more channels gets the stereo value. Bands are tested from the highest
    // rate down, so 48000 falls in the first band.
    if (samplingRate >= 44100) {
      expected = channels >= 2 ? 45000 : 32000;
    } else if (samplingRate >= 22050) {
      expected = channels >= 2 ? 32000 : 16000;
    } else if (samplingRate >= 16000) {
      expected = channels >= 2 ? 24000 : 16000;
    } else {
      expected = channels >= 2 ? 12000 : 8000;
    }

    return expected;
  }

  public static int maxBitrateForLayout(int samplingRate, int channels) {
    int maxBitrate;

    if (samplingRate >= 44100) {
      maxBitrate = channels >= 2 ? 480000 : 240000;
    } else if (samplingRate >= 22050) {
      maxBitrate = channels >= 2 ? 180000 : 90000;
    } else if (samplingRate >= 16000) {
      maxBitrate = channels >= 2 ? 200000 : 100000;
    } else {
      maxBitrate = channels >= 2 ? 84000 : 42000;
    }

    return maxBitrate;
  }
}
