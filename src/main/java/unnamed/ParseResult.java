/*
 * A serializable pair of a message and a recoverable flag, which the log parsers set per kind of
 * failure.
 */
package unnamed;

import java.io.Serializable;

public class ParseResult implements Serializable {

  public String message;

  public boolean recoverable;

  public ParseResult(String message, boolean recoverable) {
    this.message = message;
    this.recoverable = recoverable;
  }
}
