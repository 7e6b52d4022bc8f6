/*
 * Accepts files whose names do not start with a dot.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

final class VisibleFileFilter implements FileFilter {
  public boolean accept(File file) {
    return !file.getName().startsWith(".");
  }
}
