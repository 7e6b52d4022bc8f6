/*
 * Classifies a probe log in priority order. Invalid data, then a missing duration, then a missing
 * moov atom each give a non-recoverable result. Otherwise the last tagged error gives a
 * recoverable result, or failing that a generic invalid-file message does. Each check rereads the
 * whole log.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class VideoInfoLogParser extends LogParser {

  private File sourceFile;

  public VideoInfoLogParser(File sourceFile, String path) {
    super(path);
    this.sourceFile = sourceFile;
  }

  public static String invalidFileMessage(File sourceFile) {
    // Example: a source named clip.mp4 gives "Can't open clip.mp4", a blank line, then "File
    // appears to be invalid.".
    return "Can't open " + sourceFile.getName() + "\n\n"
               + "File appears to be invalid.";
  }

  /**
   * Returns the first matching line when defaultMessage is null, or else defaultMessage itself.
   * Returns null when nothing matches or the log is missing.
   */
  private String findLine(String pattern, String defaultMessage) {
    Pattern regex = Pattern.compile(pattern);

    try {
      ArrayList<String> lines = logFile.readMatchingLines(regex);

      if (lines != null && !lines.isEmpty()) {
        return defaultMessage == null ? lines.get(0) : defaultMessage;
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }

    return null;
  }

  public ParseResult parseResult() {
    String message = findLine(".*Invalid data found when "
                                  + "processing input.*", null);

    if (message != null) {
      return new ParseResult(message, false);
    }

    message = findLine(".*Duration: N/A.*", "Video has no duration");

    if (message != null) {
      return new ParseResult(message, false);
    }

    message = findLine(".*moov atom not found.*",
        "File appears to be incomplete");

    if (message != null) {
      return new ParseResult(message, false);
    }

    message = lastErrorMessage();

    if (message != null) {
      return new ParseResult(message, true);
    } else {
      return new ParseResult(invalidFileMessage(sourceFile), true);
    }
  }
}
