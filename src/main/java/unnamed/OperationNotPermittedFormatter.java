/*
 * Message built only from the quoted detail message plus fixed questions; file and codec names are
 * ignored.
 */
package unnamed;

final class OperationNotPermittedFormatter implements ErrorFormatter {
  public String format(String filename, String detailMessage, String codecName) {
    return "Error: \"" + detailMessage + "\" I'm not sure why this happens. Is there not enough space? Is the file still being used by another app?";
  }
}
