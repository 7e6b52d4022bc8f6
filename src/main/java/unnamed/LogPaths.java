/*
 * A Guice singleton that builds log file paths by appending fixed names to the injected
 * "internal_directory" string.
 */
package unnamed;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;

@Singleton
public class LogPaths {

  public final String directory;

  @Inject
  public LogPaths(@Named("internal_directory") String directory) {
    this.directory = directory;
  }

  public String previewLogPath() {
    // This is plain concatenation, so the directory must end with a separator: "/data" would give
    // "/datapreview.log".
    return directory + "preview.log";
  }

  public String videoInfoLogPath() {
    return directory + "video_info.log";
  }

  public String renderLogPath() {
    return directory + "render.log";
  }
}
