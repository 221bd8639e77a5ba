package jindent.formatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import jindent.JindentException;
import jindent.JindentSystem;
import jindent.util.IndexProperties;
import jindent.util.MyStringBuffer;

/**
 * Finds the installed licence keys and keeps the end date of the evaluation period. Both live in
 * the settings home: the licence map maps "languageId,login" (or "languageId,*unbound*" for a
 * site key) to the key file, and the trial file holds the end date as yyyyMMdd.
 */
public class LicenseKeyChecker {

  /** File of the licence map in the settings home. */
  public static final String LICENSE_MAP_FILENAME = "LicenseMap.properties";

  /** File of the end date of the evaluation period in the settings home. */
  public static final String TRIAL_FILENAME = "TrialEnd.txt";

  /** Length of the evaluation period in days. */
  public static final int TRIAL_DAYS = 30;

  private static File getFile(String name) {
    return new File(JindentSystem.getJindentSettingsHome(), name);
  }

  /** True if the licence map names at least one key. */
  public static boolean isLicenseKeyInstalled() {
    try {
      return !readLicenseMap().isEmpty();
    } catch (JindentException e) {
      // A map that cannot be read is reported as corrupted by the licence check.
      return true;
    }
  }

  /** Reads the licence map; empty if there is none. */
  public static IndexProperties readLicenseMap() throws JindentException {
    IndexProperties map = new IndexProperties();
    File file = getFile(LICENSE_MAP_FILENAME);
    if (!file.exists())
      return map;
    try {
      InputStream in = new FileInputStream(file);
      try {
        map.load(in);
      } finally {
        in.close();
      }
    } catch (IOException e) {
      throw new JindentException("Cannot read license map \"" + file + "\".");
    }
    return map;
  }

  /** Locates a key file named in the licence map; a relative name is taken from the settings home. */
  public static URL getLicenseURL(String link) throws IOException {
    File file = new File(link);
    if (!file.isAbsolute())
      file = getFile(link);
    return file.toURI().toURL();
  }

  private static String readText(InputStream in) throws IOException {
    Reader reader = new InputStreamReader(in, "ISO-8859-1");
    MyStringBuffer content = new MyStringBuffer();
    try {
      char[] buffer = new char[1024];
      int len;
      while ((len = reader.read(buffer)) != -1)
        content.append(new String(buffer, 0, len));
    } finally {
      reader.close();
    }
    return content.toString().trim();
  }

  /** Returns the Base64 text of a key file, or null if it is empty. */
  public static String readLicenseKey(URL url) throws IOException {
    String key = readText(url.openStream());
    return key.length() > 0 ? key : null;
  }

  /**
   * Returns the stored end of the evaluation period as yyyyMMdd, -1 if none is stored, 0 if the
   * stored value is no number.
   */
  public static int getTrialEndDate() throws IOException {
    File file = getFile(TRIAL_FILENAME);
    if (!file.exists())
      return -1;
    try {
      return Integer.parseInt(readText(new FileInputStream(file)));
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /** Stores the end of an evaluation period starting today. */
  public static void setTrialEndDate() throws IOException {
    Calendar end = Calendar.getInstance();
    end.add(Calendar.DATE, TRIAL_DAYS);
    File file = getFile(TRIAL_FILENAME);
    file.getParentFile().mkdirs();
    FileWriter writer = new FileWriter(file);
    try {
      writer.write(new SimpleDateFormat("yyyyMMdd").format(end.getTime()));
    } finally {
      writer.close();
    }
  }
}
