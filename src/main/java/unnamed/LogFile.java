/*
 * Reads a text file line by line with Scanner. readLastLine returns the final line, and
 * readMatchingLines collects lines that fully match a regex through the overridable
 * matchFirstLine. The file is reopened on every call, so each call sees its current contents.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogFile {

  public final File file;

  public LogFile(String path) {
    file = new File(path);
  }

  /**
   * Scans every line and keeps the last. Returns null for an empty file, and also for a missing
   * file, after printing the stack trace.
   */
  public String readLastLine() {
    Scanner scanner;

    String line = null;

    try {
      scanner = new Scanner(file);
      scanner.useDelimiter("\n");

      while (scanner.hasNextLine()) {
        line = scanner.nextLine();
      }
      scanner.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }

    return line;
  }

  /**
   * The argument is a single line from nextLine, so matches() tests the whole line. An empty line
   * yields no token and returns null.
   */
  protected String matchFirstLine(String line, Pattern pattern) {
    Scanner scanner = new Scanner(line);
    scanner.useDelimiter("\n");

    if (scanner.hasNext()) {
      Matcher matcher = pattern.matcher(scanner.next());

      if (matcher.matches()) {
        return matcher.group();
      }
    }

    return null;
  }

  public final ArrayList<String> readMatchingLines(
      Pattern pattern) throws FileNotFoundException {
    ArrayList<String> lines = new ArrayList<>();

    String matchedLine;
    // Unlike readLastLine, a missing file here throws FileNotFoundException instead of returning.
    Scanner scanner = new Scanner(new FileReader(file));
    scanner.useDelimiter("\n");

    try {
      while (scanner.hasNextLine()) {
        matchedLine = matchFirstLine(scanner.nextLine(), pattern);

        if (matchedLine != null) {
          lines.add(matchedLine);
        }
      }
    } catch (NoSuchElementException ignored) {
      // Return the lines matched so far.
    } finally {
      scanner.close();
    }

    return lines;
  }
}
