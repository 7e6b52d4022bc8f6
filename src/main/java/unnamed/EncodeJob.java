/*
 * A serializable description of one encode job, with a helper that joins its arguments.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;

public class EncodeJob implements Serializable {

  public File input;

  public File output;

  public float progress;

  public String[] arguments;

  public MediaInfo settings;

  public String joinArguments() {
    // Every argument gets a trailing space, so "a" and "b" give "a b ". A null array gives "".
    String joined = "";

    if (this.arguments != null) {
      for (String argument : this.arguments) {
        joined += argument + " ";
      }
    }

    return joined;
  }
}
