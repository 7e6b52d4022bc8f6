/*
 * Accepts names that do not start with a dot; the directory argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class VisibleNameFilter implements FilenameFilter {
  public boolean accept(File dir, String filename) {
    return !filename.startsWith(".");
  }
}
