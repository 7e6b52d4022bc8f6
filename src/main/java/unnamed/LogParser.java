/*
 * Base for the log parsers. lastErrorMessage takes the last line shaped like "[tag @ 0x…] text",
 * strips the bracketed tag and any "Additional information:" prefix, and returns the rest, or
 * null. Subclasses reuse the protected logFile and this method.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogParser {

  protected LogFile logFile;

  public LogParser(String path) {
    logFile = new LogFile(path);
  }

  /**
   * The message is cut after its first ": " only when the whole message matches, so "Additional
   * information: disk full" gives "disk full".
   */
  private String stripAdditionalInfo(String lastErrorMessage) {
    String match = ".*Additional information:\\s.*";
    Pattern pattern = Pattern.compile(match);
    Matcher matcher = pattern.matcher(lastErrorMessage);

    if (matcher.matches()) {
      int location = lastErrorMessage.indexOf(": ");
      return lastErrorMessage.substring(location + 2);
    }
    
    return lastErrorMessage;
  }

  /**
   * Drops everything through ']' plus one more character, expected to be a space. "[x @ 0x1] msg"
   * becomes "msg", and "[x @ 0x1]" with nothing after it becomes "".
   */
  private String stripLeadingTag(String lastErrorMessage) {
    int location = lastErrorMessage.indexOf(']');
    return lastErrorMessage.substring(Math.min(location + 2, lastErrorMessage.length()));
  }

  protected String lastErrorMessage() {
    // A line needs '[', '@', "0x" and ']' in that order. Only the last such line is used, and
    // every match contains ']' for stripLeadingTag.
    String match = "\\[.*@.*0x.*\\].*";
    Pattern pattern = Pattern.compile(match);

    try {
      ArrayList<String> errors = logFile.readMatchingLines(pattern);

      if (errors != null && !errors.isEmpty()) {
        String lastError = errors.get(errors.size() - 1);
        lastError = stripLeadingTag(lastError);
        lastError = stripAdditionalInfo(lastError);
        return lastError;
      }
    } catch (FileNotFoundException e) {
      // A missing log is printed and falls through to return null.
      e.printStackTrace();
    }

    return null;
  }
}
