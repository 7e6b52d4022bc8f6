/*
 * Static helpers for free space, file URIs, file sizes and modification dates. Sizes are shown
 * with decimal units, while free space is reported in units of 1024 × 1024 bytes.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.util.Date;

public abstract class FileUtils {
  private static final int prefixLength = "file://".length();
  
  protected static final FileFilter visibleFileFilter = new VisibleFileFilter();
  protected static final FilenameFilter visibleNameFilter = new VisibleNameFilter();
  
  public static float getInternalFreeMb() {
    StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
    // Both factors are widened to long before multiplying, so large volumes do not overflow int.
    long bytesAvailable = (long)stat.getBlockSize() * (long)stat.getAvailableBlocks();
    return bytesAvailable / (1024f * 1024f);
  }

  public static float getExternalFreeMb() {
    StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
    long bytesAvailable = (long)stat.getBlockSize() * (long)stat.getAvailableBlocks();
    return bytesAvailable / (1024f * 1024f);
  }

  public static File uriToFile(Uri uri) {
    return new File(uriToPath(uri));
  }

  public static String uriToPath(Uri uri) {
    return uri.toString().substring(prefixLength);
  }

  public static String getFileSizeText(File file) {
    long size = file.exists() ? file.length() : 0L;
    return formatSize(size);
  }

  public static long getChildFileSize(File parent, String filename) {
    File file = new File(parent, filename);
    return file.exists() ? file.length() : 0L;
  }

  /**
   * Decimal thresholds: 999 gives "999 bytes", 1500 gives "1.5 KB" and 2500000 gives "2.5 MB".
   */
  public static String formatSize(long size) {
    String text;
    if (size < 1000L) {
      text = size + " bytes";
    }
    else if (size < 1000f * 1000f) {
      text = roundToSignificant(size/1000f) + " KB";
    }
    else if (size < 1000f * 1000f * 1000f) {
      text = roundToSignificant(size/(1000f * 1000f)) + " MB";
    }
    else {
      text = roundToSignificant(size/(1000f * 1000f * 1000f)) + " GB";
    }
    return text;
  }

  private static float roundToSignificant(float val) {
    // Keeps at most one decimal place, and none from 100 up: 12.345 becomes 12.3 and 345.6 becomes
    // 346.0.
    int digits = 2 - (int)Math.log10(val);
    digits = Math.min(1, digits);
    int multiplier = (int)Math.pow(10, digits);
    return ((float)Math.round(val * multiplier)) / multiplier;
  }

  public static long getChildLastModified(File parent, String filename) {
    File file = new File(parent, filename);
    return file.lastModified();
  }

  public static String formatModifiedDate(Context context, File file) {
    return AppUtils.formatTimeOrDate(context, new Date(file.lastModified()));
  }

  public static Uri fileToUri(File file) {
    return Uri.parse("file://" + file.getAbsolutePath());
  }
}
