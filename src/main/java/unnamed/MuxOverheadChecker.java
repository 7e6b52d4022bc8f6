/*
 * Checks whether the last line of a log is a summary matching "video: … audio: … global headers: …
 * muxing overhead".
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MuxOverheadChecker {

  private LogFile logFile;

  public MuxOverheadChecker(String path) {
    logFile = new LogFile(path);
  }

  private boolean matchesOutput(String regex) {
    String lastLine = logFile.readLastLine();
    Pattern pattern = Pattern.compile(regex);
    // An empty or missing log gives a null line here, and matcher(null) throws
    // NullPointerException.
    Matcher matcher = pattern.matcher(lastLine);
    return matcher.matches();
  }

  public boolean hasMuxOverhead() {
    String match = "video:.*audio:.*global headers:.*muxing overhead.*";
    return matchesOutput(match);
  }
}
