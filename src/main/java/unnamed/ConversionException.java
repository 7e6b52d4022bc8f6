package unnamed;

/**
 * Thrown when FfmpegCommandBuilder cannot build a command (the trial watermark is missing or
 * altered).
 */
public class ConversionException extends Exception {
}
