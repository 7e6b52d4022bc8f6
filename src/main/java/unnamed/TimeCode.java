/*
 * Holds hours, minutes and seconds split from a duration, formatted as H:MM:SS.
 */
package unnamed;

public class TimeCode {

  public int hours;

  public int minutes;

  public int seconds;

  /**
   * Example: 3725.6 s gives 1 h, 2 min, 6 s. The time is rounded to whole seconds first, so 59.6 s
   * carries into 1 min.
   */
  public TimeCode(double timeInSeconds) {
    timeInSeconds = Math.round(timeInSeconds);
    hours = (int) (timeInSeconds / 3600);
    timeInSeconds -= hours * 3600;
    minutes = (int) (timeInSeconds / 60);
    timeInSeconds -= minutes * 60;
    seconds = (int) Math.round(timeInSeconds);
  }

  /**
   * Stores the values as given, without normalising, so 0, 90, 0 keeps 90 minutes and prints
   * "0:90:00".
   */
  public TimeCode(int hours, int minutes, int seconds) {
    this.hours = hours;
    this.minutes = minutes;
    this.seconds = seconds;
  }

  public TimeCode(long milliseconds) {
    // Milliseconds become fractional seconds, so 1500 ms rounds to 2 s.
    this(milliseconds / 1000d);
  }

  public static String padTwoDigits(int time) {
    // Only values below 10 get a leading zero, so 5 gives "05" and 42 gives "42".
    return time < 10 ? "0" + time : time + "";
  }

  public int totalSeconds() {
    return seconds + minutes * 60 + hours * 3600;
  }

  @Override
  public String toString() {
    // Hours are not padded: 1 h 2 min 6 s gives "1:02:06".
    String ret = hours + ":";

    ret += padTwoDigits(minutes);

    ret += ":" + padTwoDigits(seconds);

    return ret;
  }
}
