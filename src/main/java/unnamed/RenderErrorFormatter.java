/*
 * Returns the detail message unchanged, ignoring file and codec names.
 */
package unnamed;

final class RenderErrorFormatter implements ErrorFormatter {
  public String format(String filename, String detailMessage, String codecName) {
    return detailMessage;
  }
}
