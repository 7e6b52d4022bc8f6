/*
 * Maps a file extension to a replacement taken from a fixed table, and rewrites the last extension
 * of a file name through that map. Extensions missing from the table pass through unchanged.
 */
package unnamed;

public abstract class ExtensionMapper {

  private static final ExtensionPair[] extensionMap =
      new ExtensionPair[] {
              new ExtensionPair("m4v", "mp4"),
              new ExtensionPair("3gp", "mp4"),
              new ExtensionPair("3gpp", "mp4"),
              new ExtensionPair("3g2", "mp4"),
              new ExtensionPair("ogv", "mp4"),
              new ExtensionPair("flv", "mp4"),
              new ExtensionPair("wmv", "avi"),
              new ExtensionPair("asf", "avi"),
              new ExtensionPair("mpg", "mp4"),
              new ExtensionPair("divx", "avi")
      };

  public static String mapExtension(String extension) {
    // Matching uses the lowercased form, but an unmatched extension comes back in its original
    // case, so "MKV" stays "MKV" while "FLV" becomes "mp4".
    String scan = extension.toLowerCase();

    for (ExtensionPair pair : extensionMap) {
      if (pair.from.equals(scan)) {
        extension = pair.to;
        break;
      }
    }

    return extension;
  }

  public static String replaceExtension(String fileName) {
    int lastDot = fileName.lastIndexOf(".");

    // lastDot > 0 leaves names with no dot, or with only a leading dot, unchanged, so ".flv" is
    // returned as is and "clip.WMV" becomes "clip.avi".
    if (lastDot > 0) {
      String name = fileName.substring(0, lastDot + 1);
      String extension = fileName.substring(lastDot + 1, fileName.length());
      fileName = name + mapExtension(extension);
    }

    return fileName;
  }
}
