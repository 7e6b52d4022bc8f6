/*
 * Message for an unsupported file type, naming the file and the format passed in codecName.
 */
package unnamed;

final class FormatUnsupportedFormatter implements ErrorFormatter {
  public String format(String filename, String detailMessage, String codecName) {
    return "Can't open " + filename + ",\n" + codecName + " files not currently supported.";
  }
}
