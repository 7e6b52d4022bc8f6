/*
 * Splits file names at their last dot.
 */
package unnamed;

public abstract class FileNameUtils {

  /**
   * "a.tar.gz" gives "gz"; a name with no dot, or only a leading one as in ".nomedia", gives null.
   */
  public static String getExtension(String filename) {
    int dotIndex = filename.lastIndexOf(".");
    String out;
    if (dotIndex > 0) {
      out = filename.substring(dotIndex + 1, filename.length());
    }
    else {
      out = null;
    }
    return out;
  }

  /**
   * Expects the name to contain a dot.
   */
  public static String removeExtension(String filename) {
    return filename.substring(0, filename.lastIndexOf("."));
  }
}
