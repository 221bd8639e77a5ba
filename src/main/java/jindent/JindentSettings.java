package jindent;

import java.beans.ExceptionListener;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.TreeMap;

import jindent.imports.settings35.Settings35;
import jindent.settings.AbsoluteRelativeINumberSetting;
import jindent.settings.BooleanSetting;
import jindent.settings.DateFormatSetting;
import jindent.settings.DefaultSelectionSetting;
import jindent.settings.EncodingSetting;
import jindent.settings.EndOfLineFormatSetting;
import jindent.settings.INumberSetting;
import jindent.settings.NumberSetting;
import jindent.settings.Setting;
import jindent.settings.SorterSetting;
import jindent.settings.StringArraySetting;
import jindent.settings.TextSetting;
import jindent.settings.UserVariablesSetting;
import jindent.settings.VersionInfo;
import jindent.settings.sorter.SorterElement;
import jindent.util.serialization.SerializationUtils;

/**
 * <p>All settings of the formatters and the application. Each setting is stored under a key
 * <code>section.name</code> (see {@link SettingsUtils#createSettingKey(String, String)}), e.g.
 * <code>java.indentSize</code>, <code>cpp.indentSize</code>, <code>environment.dateFormat</code>,
 * <code>general.reportEveryFileAccess</code>.</p>
 *
 * <p>A settings file (.xjs) holds this object written by {@link java.beans.XMLEncoder}.</p>
 */
public class JindentSettings implements Settings, VersionInfo, Serializable, Cloneable {

  /**
   * Version of the settings written by this program. Settings of a lower version are converted
   * (see jindent.imports.SettingsImportFactory).
   */
  public static final float VERSION = 4.2f;

  /**
   * Resource holding the default settings, written like a settings file.
   */
  private static final String DEFAULT_SETTINGS_RESOURCE = "DefaultSettings.xjs";

  /**
   * Problems met while reading are not reported: a file that cannot be read yields no object.
   */
  private static final ExceptionListener QUIET_LISTENER = new ExceptionListener() {
    public void exceptionThrown(Exception e) {
    }
  };

  /**
   * key -> Setting
   */
  private TreeMap settings = new TreeMap();

  private float version = VERSION;

  /**
   * Creates settings of the current version holding no setting.
   */
  public JindentSettings() {
  }

  /**
   * Reads a settings file.
   * @param   filename  the file
   * @return  the settings read
   * @throws  FileNotFoundException     the file does not exist
   * @throws  JindentException          the file is no settings file
   * @throws  SettingsVersionException  the file holds settings of an older version; they are
   *                                    carried by the exception
   */
  public static JindentSettings createFromFileAndCheckVersion(String filename)
      throws FileNotFoundException, JindentException, SettingsVersionException {
    VersionInfo settings = readXML(new BufferedInputStream(new FileInputStream(filename)));
    if (settings == null) {
      settings = readOtherFormat(filename);
    }
    float foundVersion = settings.getVersion();
    if (foundVersion < VERSION) {
      throw new SettingsVersionException("Settings file \"" + filename + "\" has the older version "
          + foundVersion + ".", foundVersion, VERSION, settings);
    }
    return (JindentSettings) settings;
  }

  /**
   * Reads a settings file that is not written by {@link #writeToFile(String)}.
   * @throws  JindentException  the file has no known format
   */
  private static VersionInfo readOtherFormat(String filename)
      throws FileNotFoundException, JindentException {
    // a property file of version 3.5
    return new Settings35(filename);
  }

  /**
   * Reads settings written by XMLEncoder and closes the stream.
   * @return  the settings read, null if the stream holds none
   */
  private static VersionInfo readXML(InputStream in) {
    XMLDecoder decoder = new XMLDecoder(in, null, QUIET_LISTENER);
    try {
      Object object = decoder.readObject();
      return (object instanceof VersionInfo) ? (VersionInfo) object : null;
    } catch (RuntimeException e) {
      // no object could be read
      return null;
    } finally {
      decoder.close();
    }
  }

  /**
   * Reads the default settings bundled with the program.
   * @return  new default settings
   */
  static JindentSettings createDefaultSettings() {
    return (JindentSettings) readXML(JindentSettings.class.getResourceAsStream(DEFAULT_SETTINGS_RESOURCE));
  }

  /**
   * Writes these settings to a settings file.
   * @param   filename  the file
   * @throws  JindentException  the file cannot be written
   */
  public void writeToFile(String filename) throws JindentException {
    try {
      XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(filename)));
      SettingsUtils.initXMLEncoder(encoder);
      encoder.writeObject(this);
      encoder.close();
    } catch (FileNotFoundException e) {
      throw new JindentException("Cannot write settings file \"" + filename + "\".");
    }
  }

  /**
   * Converts these settings of an older version to the current version: every setting they do
   * not hold is taken from the default settings.
   * @return  these settings
   */
  public JindentSettings convertToCurrentSettings() {
    JindentSettings defaults = JindentSystem.getDefaultJindentSettings();
    for (Iterator i = defaults.keyIterator(); i.hasNext();) {
      String key = (String) i.next();
      if (getSetting(key) == null) {
        putSetting(key, defaults.getSetting(key));
      }
    }
    version = VERSION;
    return this;
  }

  public float getVersion() {
    return version;
  }

  public void setVersion(float version) {
    this.version = version;
  }

  public Setting getSetting(String key) {
    return (Setting) settings.get(key);
  }

  public void putSetting(String key, Setting setting) {
    settings.put(key, setting);
  }

  public Iterator keyIterator() {
    return settings.keySet().iterator();
  }

  public boolean getBoolean(String key) {
    return ((BooleanSetting) getSetting(key)).getValue();
  }

  public void setBoolean(String key, boolean value) {
    ((BooleanSetting) getSetting(key)).setValue(value);
  }

  public int getNumber(String key) {
    NumberSetting setting = (NumberSetting) getSetting(key);
    if (setting instanceof INumberSetting && ((INumberSetting) setting).isInfinite()) {
      return Integer.MAX_VALUE;
    }
    return setting.getValue();
  }

  public void setNumber(String key, int value) {
    ((NumberSetting) getSetting(key)).setValue(value);
  }

  public void setInfiniteINumber(String key, boolean infinite) {
    ((INumberSetting) getSetting(key)).setInfinite(infinite);
  }

  public String getString(String key) {
    return ((TextSetting) getSetting(key)).getValue();
  }

  public void setString(String key, String value) {
    ((TextSetting) getSetting(key)).setValue(value);
  }

  /**
   * @return the lines of a StringArraySetting
   */
  public String[] getStringArray(String key) {
    return ((StringArraySetting) getSetting(key)).toStringArray();
  }

  /**
   * Stores the lines, each ended by a line feed.
   */
  public void setStringArray(String key, String[] value) {
    StringBuffer text = new StringBuffer();
    for (int i = 0; i < value.length; i++) {
      text.append(value[i]).append('\n');
    }
    setString(key, text.toString());
  }

  private int getIndex(String key) {
    return ((DefaultSelectionSetting) getSetting(key)).getIndex();
  }

  private void setIndex(String key, int index) {
    ((DefaultSelectionSetting) getSetting(key)).setIndex(index);
  }

  public int getPositionIndex(String key) {
    return getIndex(key);
  }

  public void setPositionIndex(String key, int index) {
    setIndex(key, index);
  }

  public int getHeaderIndex(String key) {
    return getIndex(key);
  }

  public void setHeaderIndex(String key, int index) {
    setIndex(key, index);
  }

  public int getFooterIndex(String key) {
    return getIndex(key);
  }

  public void setFooterIndex(String key, int index) {
    setIndex(key, index);
  }

  public int getWrappingIndex(String key) {
    return getIndex(key);
  }

  public void setWrappingIndex(String key, int index) {
    setIndex(key, index);
  }

  public int getBAWrappingIndex(String key) {
    return getIndex(key);
  }

  public void setBAWrappingIndex(String key, int index) {
    setIndex(key, index);
  }

  public int getLineWrappingPolicyIndex(String key) {
    return getIndex(key);
  }

  public int getPreProcessorIndentationIndex(String key) {
    return getIndex(key);
  }

  public int getAbsoluteRelativeIndex(String key) {
    return ((AbsoluteRelativeINumberSetting) getSetting(key)).getIndex();
  }

  public void setAbsoluteRelativeIndex(String key, int index) {
    ((AbsoluteRelativeINumberSetting) getSetting(key)).setIndex(index);
  }

  /**
   * @return the index of an EndOfLineFormatSetting, 0 for the format of the input
   */
  public int getEndOfLineFormat(String key) {
    return ((EndOfLineFormatSetting) getSetting(key)).getIndex();
  }

  /**
   * @return the encoding name of an EncodingSetting, the system's default one if so set
   */
  public String getEncoding(String key) {
    return ((EncodingSetting) getSetting(key)).getEncoding();
  }

  /**
   * @return the pattern of a DateFormatSetting
   */
  public String getDateFormat(String key) {
    return ((DateFormatSetting) getSetting(key)).getValue();
  }

  public UserVariablesSetting getUserVariablesSetting(String key) {
    return (UserVariablesSetting) getSetting(key);
  }

  /**
   * The tree is copied, so that a sorter may change it.
   */
  public SorterElement getSorterElement(String key) {
    return (SorterElement) ((SorterSetting) getSetting(key)).getSorterRoot().clone();
  }

  public boolean equals(Object obj) {
    return (obj instanceof JindentSettings) && ((JindentSettings) obj).version == version
        && ((JindentSettings) obj).settings.equals(settings);
  }

  public int hashCode() {
    return settings.size();
  }

  /**
   * @return  a deep copy
   */
  public Object clone() {
    return SerializationUtils.clone(this);
  }
}
