/*
 * Shared lists of codecs, players and file extensions, plus mutable sets seeded from them.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Every field in an interface is implicitly public static final, so each array and set is one
 * shared instance. Array elements and set contents can still be changed by any code, and every
 * reader sees those changes.
 */
public interface MediaConstants {

  /**
   * Seeds selectedCodecs. Alternate spellings such as amr_nb and amrnb are separate strings, so
   * each spelling is its own set member.
   */
  public String[] codecNames =
      new String[] {
              "rv10", "rv20", "rv30", "rv40",
              "qdm2",
              "flv",
              "vc1",
              "wmapro",
              "nellymoser",
              "prores",
              "dca",
              "indeo2",
              "indeo3",
              "indeo4",
              "indeo5",
              "qcelp",
              "libvorbis",
              "camtasia",
              "libopencore_amrnb",
              "libopencore_amrwb",
              "amr_nb", "amr_wb",
              "amrnb", "amrwb",

              "qtrle", "svq1", "svq3", "fraps",

              "msvideo1",
              "wmv1", "wmv2", "wmv3",
              "wmav1", "wmav2", "wmavoice",
              "aac", "aac_latm",
              "ac3",
              "amr",
              "cinepak",
              "dvvideo",
              "flac",
              "gsm", "gsm_ms",
              "h261", "h263", "h263i", "h264",
              "libvpx",
              "mjpeg", "mjpegb",
              "mp1", "mp1float",
              "mp2", "mp2float",
              "mp3", "mp3float",
              "mpegvideo",
              "mpeg1video",
              "mpeg4",
              "msmpeg4", "msmpeg4v1", "msmpeg4v2", "msmpeg4v3",
              "rawvideo",
              "theora",
              "vorbis",
              "vp3", "vp5", "vp6", "vp6a", "vp6f",
              "vp8",
              "wavpack"
          };

  /**
   * One entry, holding a display name and a package name. selectedPlayers is not seeded from this
   * array.
   */
  public PlayerInfo[] knownPlayers =
      new PlayerInfo[] {
          new PlayerInfo("BSPlayer", "com.bsplayer.bspandroid.free")
      };

  /**
   * The codec and format sets hold this interface's own lists; selectedPlayers starts empty. The
   * references are final, so only the contents ever change.
   */
  public HashSet<String> selectedCodecs = new HashSet<>(Arrays.asList(codecNames));

  public HashSet<String> selectedPlayers = new HashSet<>();

  /**
   * Contains every source extension in the ExtensionMapper table and both of its targets, mp4 and
   * avi.
   */
  public String[] containerExtensions =
      new String[] {
          "divx",
          "3g2", "3gp", "3gpp",
          "avi",
          "m4v",
          "mkv",
          "mov",
          "mp4",
          "ogv",
          "webm",
          "asf",
          "flv",
          "mpg",
          "mpeg",
          "wmv"
      };

  /**
   * The next three lists narrow in turn: streamableExtensions lies within webPlaybackExtensions,
   * which lies within this list, which lies within containerExtensions.
   */
  public String[] shortContainerExtensions =
      new String[] {
          "mp4",
          "mkv",
          "webm",
          "avi",
          "mov"
      };

  public String[] streamableExtensions =
      new String[] {
          "mp4",
          "mkv",
          "avi"
      };

  public String[] webPlaybackExtensions =
      new String[] {
          "webm",
          "mp4",
          "mkv",
          "avi"
      };

  /**
   * The widest list, which contains every entry of containerExtensions and seeds selectedFormats.
   */
  public String[] supportedExtensions =
      new String[] {
          "3g2", "3gp", "3gpp",
          "asf",
          "avi",
          "divx",
          "evo",
          "f4v",
          "flv",
          "m2ts",
          "m2v",
          "m4v",
          "mk3d",
          "mkv",
          "mp4",
          "mpeg", "mpg",
          "mov",
          "mts",
          "mxf",
          "ogm",
          "ogx",
          "ogv",
          "qt",
          "rm",
          "rmvb",
          "swf",
          "ts",
          "vob",
          "webm",
          "wmv"
      };

  // Declared after supportedExtensions, which must already be set when this is built.
  public HashSet<String> selectedFormats = new HashSet<>(Arrays.asList(supportedExtensions));
}
