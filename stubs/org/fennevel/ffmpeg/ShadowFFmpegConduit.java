package org.fennevel.ffmpeg;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * STAND-IN for the app's bundled FFmpeg native library (libffmpeg), which does not exist on this
 * host. As a Robolectric shadow of FFmpegConduit it implements the native run and exit by running
 * Debian's ffmpeg and ffprobe (/usr/bin) on the real files, and answers through the conduit's own
 * callbacks, like the library did: run blocks the calling thread and calls back from it.
 * Nothing is canned: the log is ffmpeg's own report and every value comes from the file.
 */
@Implements(FFmpegConduit.class)
public class ShadowFFmpegConduit {

	/** The summary line that MuxOverheadChecker expects last, as Debian's ffmpeg prints it. */
	private static final String SUMMARY = "video:.*audio:.*global headers:.*muxing overhead.*";
	/** What Debian's ffmpeg writes after a failed run's reason: encoders closing, then its last word. */
	private static final String CLOSING = "\\[\\w+ @ 0x\\p{XDigit}+\\] (\\d+ frames left in the queue on closing|Qavg: .*)|Conversion failed!";

	@RealObject
	private FFmpegConduit conduit;

	/**
	 * The latest running ffmpeg, so that exit() from another thread can stop it, and the one it
	 * stopped. A run inside another (a probe during a render) hands the outer one back when done.
	 */
	private volatile Process process;
	private volatile Process stopped;

	@Implementation
	protected void exit() {
		Process running = process;
		if (running != null) {
			stopped = running;
			// Killed at once: a SIGTERM would let ffmpeg finish the file and its log as if done.
			running.destroyForcibly();
		}
	}

	/** A negative progress marks an info request (getVideoInfo), anything else an encode. */
	@Implementation
	protected void run(String[] args, String logFilePath, float progress) {
		List<String> command = new ArrayList<>();
		command.add("/usr/bin/ffmpeg");
		// Progress goes to stdout as key=value blocks; stdin stays out of ffmpeg's key handling.
		command.addAll(Arrays.asList("-nostdin", "-progress", "pipe:1"));
		for (String arg : Arrays.asList(args).subList(1, args.length)) {
			// The bundled FFmpeg's -sameq (keep the source quantizer) is refused by 5.1, whose
			// encoders keep their own default quality instead.
			if (!arg.equals("-sameq")) {
				command.add(arg);
			}
		}
		ProcessBuilder builder = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD);
		// FFREPORT puts the -report log where the caller reads it (':' and '\' escaped for its syntax).
		builder.environment().put("FFREPORT", "file=" + logFilePath.replaceAll("([\\\\:'])", "\\\\$1") + ":level=32");
		builder.directory(new File(logFilePath).getParentFile());
		Process outer = process;
		long size = 0;
		int code;
		try {
			Process ffmpeg = builder.start();
			process = ffmpeg;
			Map<String, String> block = new HashMap<>();
			BufferedReader out = new BufferedReader(new InputStreamReader(ffmpeg.getInputStream(), StandardCharsets.UTF_8));
			for (String line; (line = out.readLine()) != null; ) {
				int eq = line.indexOf('=');
				block.put(line.substring(0, eq), line.substring(eq + 1).trim());
				if (line.startsWith("progress=")) {
					size = number(block.get("total_size"), size);
					long micros = number(block.get("out_time_us"), 0);
					conduit.onProgressUpdate(size, micros / 10000f / progress);
				}
			}
			code = ffmpeg.waitFor();
			if (process == ffmpeg) {
				// Unless a later run on another thread has taken the slot since.
				process = outer;
			}
			if (stopped == ffmpeg) {
				// Stopped on request: the caller has already dealt with the job.
				return;
			}
			if (progress < 0) {
				probe(args[Arrays.asList(args).indexOf("-i") + 1]);
			} else if (code == 0) {
				moveSummaryLast(Path.of(logFilePath));
				conduit.onTranscodeFinished(size);
			} else {
				endAtReason(Path.of(logFilePath));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		conduit.onExit();
	}

	/**
	 * Debian's ffmpeg prints encoder statistics after the summary line, while the bundled one
	 * ended its log with it; a successful encode's log gets the summary back at its end.
	 */
	private static void moveSummaryLast(Path log) throws IOException {
		List<String> lines = new ArrayList<>(Files.readAllLines(log, StandardCharsets.ISO_8859_1));
		for (int i = lines.size() - 1; i >= 0; i--) {
			if (lines.get(i).matches(SUMMARY)) {
				lines.add(lines.remove(i));
				Files.write(log, lines, StandardCharsets.ISO_8859_1);
				return;
			}
		}
	}

	/**
	 * Debian's ffmpeg follows a failed run's reason with its encoders' closing lines and
	 * "Conversion failed!", while the bundled one ended the log at the reason, which
	 * RenderLogParser reads last.
	 */
	private static void endAtReason(Path log) throws IOException {
		List<String> lines = Files.readAllLines(log, StandardCharsets.ISO_8859_1);
		int end = lines.size();
		while (end > 0 && lines.get(end - 1).matches(CLOSING)) {
			end--;
		}
		if (end < lines.size()) {
			Files.write(log, lines.subList(0, end), StandardCharsets.ISO_8859_1);
		}
	}

	/**
	 * Reports the file's values in VideoInfoCallback's order; a file ffprobe cannot open gets no
	 * values, so the app reads the reason from the log at onExit.
	 */
	private void probe(String file) throws IOException, InterruptedException {
		Process ffprobe = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-of", "flat",
				"-show_format", "-show_streams", file).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		Map<String, String> values = new HashMap<>();
		BufferedReader out = new BufferedReader(new InputStreamReader(ffprobe.getInputStream(), StandardCharsets.UTF_8));
		for (String line; (line = out.readLine()) != null; ) {
			int eq = line.indexOf('=');
			values.put(line.substring(0, eq), line.substring(eq + 1).replace("\"", ""));
		}
		if (ffprobe.waitFor() != 0) {
			return;
		}
		// The main streams are the first video (not a cover picture) and the first audio stream.
		String video = null;
		String audio = null;
		for (int i = 0; values.containsKey("streams.stream." + i + ".index"); i++) {
			String stream = "streams.stream." + i + ".";
			String type = values.get(stream + "codec_type");
			if (video == null && type.equals("video") && !"1".equals(values.get(stream + "disposition.attached_pic"))) {
				video = stream;
			} else if (audio == null && type.equals("audio")) {
				audio = stream;
			}
		}
		conduit.onGetVideoInfo(
				(long) (decimal(values.get("format.duration")) * 1000000),
				(int) number(value(values, video, "width"), 0),
				(int) number(value(values, video, "height"), 0),
				ratio(value(values, video, "avg_frame_rate"), false),   // ffmpeg's "fps"
				ratio(value(values, video, "r_frame_rate"), false),     // ffmpeg's "tbr"
				ratio(value(values, video, "time_base"), true),         // ffmpeg's "tbn"
				0,                                                      // "tbc": ffmpeg 5.1 no longer has it
				(int) number(values.get("format.bit_rate"), 0),
				(int) number(value(values, video, "bit_rate"), 0),
				(int) number(value(values, audio, "bit_rate"), 0),
				(int) number(value(values, audio, "sample_rate"), 0),
				(int) number(value(values, audio, "channels"), 0),
				(int) number(value(values, video, "index"), -1),
				(int) number(value(values, audio, "index"), -1),
				value(values, video, "codec_name"),
				value(values, audio, "codec_name"));
	}

	private static String value(Map<String, String> values, String stream, String key) {
		return stream == null ? null : values.get(stream + key);
	}

	/** ffmpeg writes "N/A" (or nothing) for what it does not know. */
	private static long number(String text, long unknown) {
		return text == null || !text.matches("-?\\d+") ? unknown : Long.parseLong(text);
	}

	private static double decimal(String text) {
		return text == null || !text.matches("[\\d.]+") ? 0 : Double.parseDouble(text);
	}

	/** "30000/1001" gives 29.97, and "1/12800" inverted gives 12800; "0/0" gives 0. */
	private static float ratio(String text, boolean inverted) {
		if (text == null || !text.matches("\\d+/\\d+")) {
			return 0;
		}
		String[] parts = text.split("/");
		float num = Float.parseFloat(parts[inverted ? 1 : 0]);
		float den = Float.parseFloat(parts[inverted ? 0 : 1]);
		return den == 0 ? 0 : num / den;
	}
}
