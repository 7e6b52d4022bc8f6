/*
 * Turns a render log into a ParseResult. When the last line is a stream-mapping line or a known
 * encoder error, the last tagged error from LogParser is preferred, as a recoverable result.
 * Otherwise a disk-full line gives a non-recoverable result, and any other last line is returned
 * as is, as a recoverable result.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RenderLogParser extends LogParser {

  public RenderLogParser(String path) {
    super(path);
  }

  private boolean isStreamLine(String lastLine) {
    // Example: "Stream #0:0 -> #0:1 (h264)" matches.
    String match = ".*Stream #0:\\d\\s->\\s#0:\\d.*";
    return matchesPattern(lastLine, match);
  }

  private boolean matchesPattern(String lastLine, String match) {
    Pattern pattern = Pattern.compile(match);
    Matcher matcher = pattern.matcher(lastLine);
    return matcher.matches();
  }

  private boolean isEncoderError(String lastLine) {
    if (
        matchesPattern(lastLine,
        ".*Error while opening encoder for output stream #0.*") ||
        matchesPattern(lastLine,
        ".*Could not write header for output file #0.*") ||
        matchesPattern(lastLine,
        ".*Error opening filters!.*") ||
        matchesPattern(lastLine,
        ".*:\\sInvalid argument.*") ||
        matchesPattern(lastLine,
        ".*Video encoding failed.*")) {
      return true;
    }

    return false;
  }

  public ParseResult parseResult() {
    String lastLine = logFile.readLastLine();

    if (isStreamLine(lastLine) || isEncoderError(lastLine)) {
      String error = lastErrorMessage();

      // With no tagged error line, control falls through to the disk-full test on the same last
      // line.
      if (error != null) {
        return new ParseResult(error, true);
      }
    }

    if (lastLine.contains("No space left on device")) {
      return new ParseResult("No space left on device", false);
    } else {
      return new ParseResult(lastLine, true);
    }
  }
}
