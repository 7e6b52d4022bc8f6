/*
 * Reports whether a log holds any line that matches a Duration pattern, reading the whole file
 * through LogFile.readMatchingLines.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class InfoLogChecker {

  private LogFile logFile;

  public InfoLogChecker(String path) {
    logFile = new LogFile(path);
  }

  public boolean hasDurationLine() throws FileNotFoundException {
    // The whole line must contain "Duration", then later a digit followed by ", start: ". A
    // missing file throws FileNotFoundException to the caller.
    String pattern = ".*Duration.*\\d,\\sstart:\\s.*";
    Pattern regex = Pattern.compile(pattern);

    ArrayList<String> lines = logFile.readMatchingLines(regex);

    if (lines != null && !lines.isEmpty()) {
      return true;
    }

    return false;
  }
}
