/*
 * Builds error text from a file name, detail message and codec name.
 */
package unnamed;

import java.io.Serializable;

public interface ErrorFormatter extends Serializable {
  public String format(String filename, String detailMessage, String codecName);
}
