/*
 * One from-to entry of the ExtensionMapper table. from is compared against a lowercased extension.
 */
package unnamed;

class ExtensionPair {

  public String from;

  public String to;

  public ExtensionPair(String from, String to) {
    this.from = from;
    this.to = to;
  }
}
