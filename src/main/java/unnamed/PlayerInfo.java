/*
 * The display name and package name of one player, as listed in MediaConstants.knownPlayers.
 */
package unnamed;

public class PlayerInfo {

  public String name;

  public String packageName;

  public PlayerInfo(String name, String packageName) {
    this.name = name;
    this.packageName = packageName;
  }
}
