/*
 * Message for an unsupported codec, naming the file and codec; the detail message is ignored.
 */
package unnamed;

final class CodecUnsupportedFormatter implements ErrorFormatter {
  public String format(String filename, String detailMessage, String codecName) {
    return "Can't open " + filename + ",\n" + codecName + " codec not currently supported.";
  }
}
