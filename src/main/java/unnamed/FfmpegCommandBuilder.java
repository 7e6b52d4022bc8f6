/*
 * Turns a source file, its probed MediaInfo and a list of user effects into an ffmpeg argument
 * array that ends with the output path. buildCommand drives everything. It resolves the output
 * size, may add a watermark and normalises any bitrate tool, then appends input, sync, frame,
 * audio, aspect, codec and stream-map options in a fixed order. The effects list passed in is
 * shared and changed along the way: a watermark may be added and later removed, and a bitrate tool
 * may be replaced. Callers should not rely on the list's contents afterwards. No process is
 * started here; the array is only built.
 */
package unnamed;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public abstract class FfmpegCommandBuilder {

	private static final String[] mp4_extensions = new String[] { "mp4", "mov" };
	private static final String[] webm_extensions = new String[] { "webm", "mkv" };
	private static final String[] avi_extensions = new String[] { "avi" };
	/**
	 * Supported output sample rates in ascending order. The audio branch picks the first one at or
	 * above the source rate, so this order matters.
	 */
	private static final int[] sampleRates = { 8000, 16000, 22050, 44100, 48000 };

	public static String[] buildCommand(String inputPath, String outputPath, ArrayList<Effect> effects, MediaInfo info, boolean threeSeconds,
			boolean endEarly) throws ConversionException {
		String inputExtension = FileNameUtils.getExtension(inputPath).toLowerCase();
		String outputExtension = FileNameUtils.getExtension(outputPath).toLowerCase();

		// Computed before the watermark is added because the watermark is sized to this final
		// frame, and reused later for the aspect option.
		int[] outputSize = resolveDimensions(effects, info);
		// Audio options are only emitted when the input has an audio stream and no RemoveAudioTool is
		// present.
		boolean reEncode = info.hasAudioStream() && EffectUtils.hasNoRemoveAudioTool(effects);

		// With this flag set, a watermark image is added only if its SHA-1 matches the expected
		// digest. A mismatch or a read failure aborts with ConversionException, while a missing
		// hash algorithm prints a trace and continues without adding the watermark.
		if (threeSeconds) {
			// add watermark
			try {
				String sha1 = AppUtils.sha1OfFile("/data/data/com.example.videotoolbox.trial/video_toolbox_crawler.png");
				if (sha1.equals("e894f4ab8fd6012e5a8c020b92dfad76ee707f4e")) {
					effects.add(new WatermarkEffect("/data/data/com.example.videotoolbox.trial/video_toolbox_crawler.png", outputSize[0],
							outputSize[1], 512, 64));
				} else {
					throw new ConversionException();
				}
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (IOException e) {
				throw new ConversionException();
			}
		}

		ArrayList<String> argList = new ArrayList<String>();

		argList.add("ffmpeg");
		argList.add("-y");

		// Runs before buildInputArgs, so a replaced BitrateTool is already in the list that gets
		// scanned for input and filter arguments.
		enforceBitrateLimits(effects, outputExtension, info);

		// Timed arguments land before -i so they act on the input, and filter arguments follow it.
		argList.addAll(buildInputArgs(effects, inputPath));
		// audio quality, if necessary
		if (!endEarly && EffectUtils.findBitrateTool(effects) == null) {
			argList.add("-sameq");
			if (reEncode && outputExtension.equals("mp4")) {
				argList.add("-aq");
				argList.add("100");
			}
		}
		// report
		argList.add("-report");
		// async audio sync
		if (!endEarly) {
			argList.add("-async");
			argList.add("1");
			argList.add("-copyts");
		}
		// framerate
		addFrameRateArgs(argList, info, inputExtension, endEarly, effects);
		// limit frame count
		int frameCount = computeFrameCount(effects, info, endEarly);
		argList.add("-vframes");
		argList.add(frameCount + "");
		// subtitles
		argList.add("-sn");
		// audio
		if (endEarly || !reEncode) {
			// With a RemoveAudioTool, neither -an nor any audio option is added here.
			if (EffectUtils.findRemoveAudioTool(effects) == null) {
				argList.add("-an");
			}
		} else {
			// A 32000 Hz source becomes 44100 and a 44100 source stays 44100. A 96000 source
			// matches nothing, so sampleRate is still 0 after the loop.
			int sampleRate = 0;

			// convert to supported sample rate
			for (int rate : sampleRates) {
				if (info.sampleRate <= rate) {
					sampleRate = rate;
					break;
				}
			}

			// default to the highest supported rate if the source rate exceeds all of them
			if (sampleRate == 0) {
				sampleRate = sampleRates[sampleRates.length - 1];
			}
			argList.add("-ar");
			argList.add(sampleRate + "");
			argList.add("-ac");
			// Anything with two or more channels is downmixed to stereo, so a 6-channel source
			// gives -ac 2; one channel or a zero count gives 1.
			if (info.channels >= 2) {
				argList.add("2");
			} else {
				argList.add("1");
			}
		}
		// output size / aspect ratio
		try {
			// An ArithmeticException from reducing the ratio is rethrown with the width and height
			// appended to its message.
			argList.addAll(buildAspectArgs(outputSize[0], outputSize[1]));
		} catch (ArithmeticException e) {
			throw new ArithmeticException(e.getMessage() + ". width = " + outputSize[0] + ", height = " + outputSize[1]);
		}
		// video codec
		addVideoCodecArgs(argList, inputExtension, outputExtension, info, effects);
		if (!endEarly && reEncode) {
			// audio codec
			addAudioCodecArgs(argList, outputExtension, info);
		}
		// Selects stream index mainVideoTrack of the first input. The audio map is added only
		// under the same condition that emitted the audio codec options.
		argList.add("-map");
		argList.add("0:" + info.mainVideoTrack);
		if (!endEarly && reEncode) {
			argList.add("-map");
			argList.add("0:" + info.mainAudioTrack);
		}

		// output
		argList.add(outputPath);

		return argList.toArray(new String[argList.size()]);
	}

	// keep the audio bitrate within what the output container supports
	private static void enforceBitrateLimits(ArrayList<Effect> effects, String outputExtension, MediaInfo info) {
		BitrateTool bt = EffectUtils.findBitrateTool(effects);
		if (bt != null) {
			if (info.codecDescription.equals("mp3")) {
			}
			if (ArrayUtil.contains(webm_extensions, outputExtension)) {
				int min = AudioBitrates.minBitrateForLayout(info.sampleRate, info.channels);
				int max = AudioBitrates.maxBitrateForLayout(info.sampleRate, info.channels);

				// pick a value within range
				if (bt.audioBitrate < min || bt.audioBitrate > max) {
					if (bt.audioBitrate < min) {
						replaceEntry(bt, bt.videoBitrate, min, effects);
					} else if (bt.audioBitrate > max) {
						replaceEntry(bt, bt.videoBitrate, max, effects);
					}
				}
			} else if (ArrayUtil.contains(mp4_extensions, outputExtension)) {
				// cap the selected bitrate at the raw bitrate of the input
				int raw = AudioBitrates.rawBitrate(info.sampleRate, info.channels);
				if (bt.audioBitrate > raw) {
					replaceEntry(bt, bt.videoBitrate, raw, effects);
				}
			} else if (ArrayUtil.contains(avi_extensions, outputExtension)) {
				int pick = AudioBitrates.pickBitrate(info.sampleRate, info.channels);
				replaceEntry(bt, bt.videoBitrate, pick, effects);
			}
		}
	}

	/**
	 * Emits -r with the probed rate unless a FrameRateTool is present; a rate of zero or less adds
	 * nothing.
	 */
	private static void addFrameRateArgs(ArrayList<String> argList, MediaInfo info, String inputExtension, boolean threeSeconds,
			ArrayList<Effect> effects) {

		if (!hasFrameRateTool(effects)) {
			float frameRate = info.getFrameRate();

			if (frameRate > 0) {
				argList.add("-r");
				argList.add(frameRate + "");
			}
		}
	}

	private static boolean hasFrameRateTool(ArrayList<Effect> effects) {
		for (Effect e : effects) {
			if (e instanceof FrameRateTool)
				return true;
		}
		return false;
	}

	private static void addVideoCodecArgs(ArrayList<String> argList, String inputExtension, String outputExtension, MediaInfo info,
			ArrayList<Effect> effects) {
		if (outputExtension.equals("mp4") && outputExtension.equals("avi")) {
			argList.add("-vcodec");
			argList.add("mpeg4");
			argList.add("-vtag");
			argList.add("xvid");
		}
	}

	/**
	 * Input without a codec tag gets its audio stream-copied. Otherwise webm gets libvorbis and
	 * avi gets mp2, while mp4 keeps the default codec and adds a 16000 bitrate only for mono
	 * sources below 16000 Hz. Other extensions get no audio codec option.
	 */
	private static void addAudioCodecArgs(ArrayList<String> argList, String outputExtension, MediaInfo info) {
		if (info.hasNoCodecTag())
			addCopyAudioArgs(argList);
		else {
			if (info.codecDescription.contains("mp3")) {
			}
			if (outputExtension.equals("webm")) {
				argList.add("-acodec");
				argList.add("libvorbis");
			} else if (outputExtension.equals("avi")) {
				argList.add("-acodec");
				argList.add("mp2");
			} else if (outputExtension.equals("mp4")) {
				if (info.channels == 1 && info.sampleRate < 16000) {
					// set a fixed audio bitrate for low-rate mono input
					argList.add("-ab");
					argList.add("16000");
				}
			}
		}
	}

	private static void addCopyAudioArgs(ArrayList<String> argList) {
		argList.add("-acodec");
		argList.add("copy");
	}

	/**
	 * Builds the input section in this order: timed sized-effect args, then -i and the path, then
	 * -vf with one filter value, then the untimed sized-effect args. FilterTool strings are joined
	 * with single spaces. The watermark is taken out of the effects list whether or not it is
	 * sized, and only a sized one joins the filter. Any effect that is neither a FilterTool nor a
	 * SizedEffect raises RuntimeException.
	 */
	private static ArrayList<String> buildInputArgs(ArrayList<Effect> effects, String inputPath) {
		ArrayList<String> timedArgs = new ArrayList<String>();
		ArrayList<String> filterArgs = new ArrayList<String>();

		String filterString = "";
		WatermarkEffect wmt = EffectUtils.findWatermarkEffect(effects);
		boolean useWatermark = wmt != null && wmt.isSized();

		if (wmt != null) {
			effects.remove(wmt);
		}

		for (Effect e : effects) {
			if (e instanceof FilterTool && !(e instanceof WatermarkEffect)) {
				String filter = ((FilterTool) e).getArgs();
				if (filter != null) {
					filterString += (filterString.length() > 0 ? " " : "") + filter;
				}
			} else if (e instanceof SizedEffect) {
				SizedEffect t = (SizedEffect) e;
				for (String s : t.getArgs()) {
					if (t.isTimed()) {
						timedArgs.add(s);
					} else {
						filterArgs.add(s);
					}
				}
			} else {
				throw new RuntimeException("Incorrect tool class: " + e.getClass());
			}
		}

		boolean hasFilterString = filterString.length() > 0;

		if (hasFilterString || useWatermark) {
			// Inserted at the front so that -vf, with its value placed at index 1, comes before
			// the untimed args already collected.
			filterArgs.add(0, "-vf");
		}

		// choose the filter value that follows "-vf"
		if (hasFilterString && !useWatermark) {
			filterArgs.add(1, FilterTool.wrapFilter(filterString));
		} else if (hasFilterString && useWatermark) {
			filterArgs.add(1, wmt.getFilterStringWith(filterString));
		} else if (!hasFilterString && useWatermark) {
			filterArgs.add(1, wmt.getArgs());
		}

		ArrayList<String> list = new ArrayList<String>();

		list.addAll(timedArgs);

		list.add("-i");
		list.add(inputPath);

		list.addAll(filterArgs);

		return list;
	}

	/**
	 * Returns {width, height}: a ResizeTool's size wins over the source size, and a RotateTool
	 * then adjusts that pair.
	 */
	private static int[] resolveDimensions(ArrayList<Effect> effects, MediaInfo info) {
		int[] sizes = new int[2];

		ResizeTool rt = EffectUtils.findResizeTool(effects);
		RotateTool rotate = EffectUtils.findRotateTool(effects);

		if (rt != null) {
			sizes[0] = rt.getWidth();
			sizes[1] = rt.getHeight();
		} else {
			sizes[0] = info.width;
			sizes[1] = info.height;
		}

		if (rotate != null) {
			// The rotated size's array is returned in place of sizes.
			return rotate.adjustDimensions(sizes[0], sizes[1]);
		}

		return sizes;
	}

	/**
	 * Reduces width:height through AspectRatioUtil and returns -aspect followed by the reduced
	 * ratio's string form.
	 */
	private static ArrayList<String> buildAspectArgs(int width, int height) {
		ArrayList<String> aspectArgs = new ArrayList<String>();
		AspectRatio aspect = AspectRatioUtil.reduce(width, height);
		aspectArgs.add("-aspect");
		aspectArgs.add(aspect.toString());
		return aspectArgs;
	}

	private static int computeFrameCount(ArrayList<Effect> effects, MediaInfo info, boolean threeSeconds) {
		float seconds = computeDurationSeconds(effects, info);
		// When the flag is set the count covers 3 seconds, whatever the duration.
		return Math.round((threeSeconds ? 3 : seconds) * info.getFrameRate());
	}

	/**
	 * A TrimEffect's length replaces the full source duration.
	 */
	private static float computeDurationSeconds(ArrayList<Effect> effects, MediaInfo info) {
		TrimEffect trim = EffectUtils.findTrimEffect(effects);
		if (trim != null) {
			return trim.getLength();
		} else {
			return info.getDurationSeconds();
		}
	}

	/**
	 * Swaps bt for a new BitrateTool holding the given rates; bt itself is left unmodified. The
	 * replacement is appended, so it moves to the end of the effects list.
	 */
	private static void replaceEntry(BitrateTool bt, int videoBitrate, int audioBitrate, ArrayList<Effect> effects) {
		BitrateTool nb = new BitrateTool();
		nb.videoBitrate = videoBitrate;
		nb.audioBitrate = audioBitrate;

		effects.remove(bt);
		effects.add(nb);
	}
}
