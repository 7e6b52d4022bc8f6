/*
 * Error categories, each bundling a dialog title, a hint for the user's comment and the formatter
 * that builds the message body from file name, detail and codec name.
 */
package unnamed;

import java.io.Serializable;

public enum ErrorKind implements Serializable {
  OPERATION_NOT_PERMITTED("Operation not permitted", "Please comment", new OperationNotPermittedFormatter()),
  CODEC_UNSUPPORTED("Unsupported codec", "Request this feature to be included or add any other comments.", new CodecUnsupportedFormatter()),
  FORMAT_UNSUPPORTED("Unsupported file", "Request this feature to be included or add any other comments.", new FormatUnsupportedFormatter()),
  MISC_GET_VIDEO_INFO("Error opening", "Add any comments you think relevant (video file details, etc.)", new VideoInfoErrorFormatter()),
  MISC_RENDER("Transcode error", "Add any comments you think relevant (what you were trying to do, video file details, etc.)", new RenderErrorFormatter());
  
  /**
   * These fields are public and not final, so writing one changes the text everywhere that
   * constant is used.
   */
  public String title;
  public String hint;
  public ErrorFormatter formatter;
  
  ErrorKind(String title, String hint, ErrorFormatter formatter) {
    this.title = title;
    this.hint = hint;
    this.formatter = formatter;
  }
}
