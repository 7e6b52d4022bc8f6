/*
 * Holds one media file's probed stream properties in public fields and turns them into display
 * values: a settled frame rate, bitrates with a missing one derived from the overall figure,
 * channel and codec labels, and duration text. Nothing here assigns the fields, and every getter
 * only reads them, so each call reflects the current field values.
 */
package unnamed;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.Serializable;

@Singleton
public class MediaInfo implements Serializable
{

	public float baseFrameRate;
	public float frameRate;
	public int width;
	public int height;
	public int mainAudioTrack;
	public long durationMicros;
	public String codecName;
	public int videoBitrate;
	public int audioBitrate;
	public int overallBitrate;
	public int channels;
	public int sampleRate;
	public String codecDescription;
	public int mainVideoTrack;
	public float streamTimeBase;
	public float codecTimeBase;

	@Inject
	public MediaInfo()
	{
	}

	/**
	 * Rounds to two decimals, so 29.97002 becomes 29.97; values under 0.01 come back unchanged
	 * rather than rounding to zero.
	 */
	private float roundToHundredths(float frameRate)
	{
		if (frameRate >= 0.01)
		{
			frameRate = (float)Math.round(frameRate * 100f) / 100f;
		}
		return frameRate;
	}

	public static float microsToSeconds(long durationMicros)
	{
		return (float)durationMicros / 1000000;
	}

	/**
	 * Divides by 1024 and truncates, so 128000 gives "125 kb/s"; zero gives "Unknown".
	 */
	public static String formatBitrate(int bitrate)
	{
		if (bitrate == 0)
		{
			return "Unknown";
		}
		else
		{
			return bitrate / 1024 + " kb/s";
		}
	}

	public static String formatBitrateOrNa(boolean hasDataStream, int bitrate)
	{
		if (hasDataStream)
		{
			if (bitrate == 0)
			{
				return "Unknown";
			}
			else
			{
				return bitrate / 1024 + " kb/s";
			}
		}
		else
		{
			return "N/A";
		}
	}

	public static String formatBitrateKbps(int bitrate)
	{
		if (bitrate == 0)
		{
			return "Unknown";
		}
		else
		{
			return bitrate / 1024 + " kb/s";
		}
	}

	private String getChannelDescription()
	{
		String channelsLabel = null;
		// Any count other than 0, 1, 2 or 6 falls to the default, so 4 gives "4 channels".
		switch(channels)
		{
			case 1:
				channelsLabel = "Mono";
				break;
			case 2:
				channelsLabel = "Stereo";
				break;
			case 6:
				channelsLabel = "5.1 Dolby";
				break;
			case 0:
				channelsLabel = "No audio";
				break;
			default:
				channelsLabel = channels + " channels";
				break;
		}

		return channelsLabel;
	}

	public float getDurationSeconds()
	{
		return microsToSeconds(durationMicros);
	}

	private String getCodecNameOrNull()
	{
		return MediaConstants.selectedCodecs.contains(codecName) ? null : codecName;
	}

	/**
	 * codecDescription must be non-null, since contains is called on it; descriptions in
	 * selectedCodecs, or containing "N/A" or "pcm", yield null.
	 */
	private String getCodecDescriptionOrNull()
	{
		boolean valid = !(MediaConstants.selectedCodecs.contains(codecDescription) ||
						  codecDescription.contains("N/A") ||
						  codecDescription.contains("pcm"));
		return valid ? codecDescription : null;
	}

	public boolean hasNoCodecTag()
	{
		return codecDescription.contains("[0][0][0][0] / 0x0000");
	}

	public boolean hasUnknownCodec()
	{
		return codecName == null || codecName.equals("???");
	}

	/**
	 * True up to and including 40000 microseconds (0.04 s); 40001 is the first value long enough.
	 */
	public boolean isTooShort()
	{
		return durationMicros < 40000 + 1;
	}

	/**
	 * Starts from baseFrameRate and switches to frameRate when the base looks implausible: at 1000
	 * or more, always; from 60 to under 1000, only if frameRate lies strictly between 1 and 60; at
	 * 10 or below, only if frameRate lies strictly between 10 and 50. For example, a base of 90000
	 * with a frameRate of 25 gives 25.0, while a base of 60 with a frameRate of 0 stays 60.0.
	 */
	public float getFrameRate()
	{
		float detectedRate = baseFrameRate;

		if (baseFrameRate >= 60)
		{
			if (baseFrameRate >= 1000)
			{
				detectedRate = frameRate;
			}
			else if (frameRate > 1 && frameRate < 60)
			{
				detectedRate = frameRate;
			}
		}
		else if (baseFrameRate <= 10 && frameRate > 10 && frameRate < 50)
		{
			detectedRate = frameRate;
		}

		return roundToHundredths(detectedRate);
	}

	public String getFrameRateText()
	{
		return roundToHundredths(getFrameRate()) + " fps";
	}

	public String getFrameRateDetails()
	{
		return getFrameRate() + "(fps: " + frameRate + ", tbr: " + baseFrameRate + ", tbn: " + streamTimeBase + ", tbc: " + codecTimeBase + ")";
	}

	public String getAudioInfo()
	{
		return sampleRate == 0 ? "None" : sampleRate + " Hz, " + getChannelDescription();
	}

	public String getDurationText()
	{
		return new TimeCode(getDurationSeconds()).toString();
	}

	public String getResolution()
	{
		return width + " x " + height;
	}

	public boolean hasAudioStream()
	{
		return sampleRate > 0 && channels > 0;
	}

	public String getCodecLabel()
	{
		String codecName = getCodecNameOrNull();
		return codecName == null ? getCodecDescriptionOrNull() : codecName;
	}

	/**
	 * A zero videoBitrate is derived as overall minus audio, so 1000000 - 128000 = 872000; if
	 * either of those is 0, the stored 0 is returned.
	 */
	public int getVideoBitrate()
	{
		if (videoBitrate == 0 && overallBitrate != 0 && audioBitrate != 0)
		{
			return overallBitrate - audioBitrate;
		}
		return videoBitrate;
	}

	public int getAudioBitrate()
	{
		if (audioBitrate == 0 && overallBitrate != 0 && videoBitrate != 0)
		{
			return overallBitrate - videoBitrate;
		}
		return audioBitrate;
	}

	public String getVideoBitrateText()
	{
		return formatBitrateKbps(getVideoBitrate());
	}

	public String getAudioBitrateText()
	{
		return formatBitrateOrNa(hasAudioStream(), getAudioBitrate());
	}

	public CharSequence getOverallBitrateText()
	{
		return MediaInfo.formatBitrate(overallBitrate);
	}

}
