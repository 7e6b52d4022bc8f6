/*
 * Message naming the file with the quoted detail message; the codec name is unused.
 */
package unnamed;

final class VideoInfoErrorFormatter implements ErrorFormatter {
  public String format(String filename, String detailMessage, String codecName) {
    return "Can't open " + filename + ",\n\"" + detailMessage + "\"";
  }
}
