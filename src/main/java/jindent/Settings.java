package jindent;

import java.util.Iterator;

import jindent.settings.Setting;
import jindent.settings.UserVariablesSetting;
import jindent.settings.sorter.SorterElement;

/**
 * <p>Named settings with typed access. A name is a key (e.g. <code>java.indentSize</code> in
 * {@link JindentSettings}, <code>leftBraceNewLine</code> in a
 * {@link jindent.settings.BracesSetting}). The typed methods cast the setting stored under the
 * key; a key holding another type of setting throws a ClassCastException.</p>
 */
public interface Settings {

  /**
   * @return the setting stored under the key, null if there is none
   */
  public Setting getSetting (String key);

  /**
   * Stores a setting under the key, replacing the one stored before.
   */
  public void putSetting (String key, Setting setting);

  /**
   * @return an iterator over all keys (String)
   */
  public Iterator keyIterator ();

  public boolean getBoolean (String key);

  public void setBoolean (String key, boolean value);

  /**
   * @return the number; Integer.MAX_VALUE if the setting is an infinite INumberSetting
   */
  public int getNumber (String key);

  /**
   * Sets the number; the infinite flag of an INumberSetting is left as it is.
   */
  public void setNumber (String key, int value);

  /**
   * Marks an INumberSetting infinite or finite.
   * @throws ClassCastException if the setting is not an INumberSetting
   */
  public void setInfiniteINumber (String key, boolean infinite);

  public String getString (String key);

  public void setString (String key, String value);

  /**
   * @return the lines of a StringArraySetting
   */
  public String[] getStringArray (String key);

  public void setStringArray (String key, String[] value);

  public int getPositionIndex (String key);

  public void setPositionIndex (String key, int index);

  public int getHeaderIndex (String key);

  public void setHeaderIndex (String key, int index);

  public int getFooterIndex (String key);

  public void setFooterIndex (String key, int index);

  public int getWrappingIndex (String key);

  public void setWrappingIndex (String key, int index);

  public int getBAWrappingIndex (String key);

  public void setBAWrappingIndex (String key, int index);

  public int getLineWrappingPolicyIndex (String key);

  public int getPreProcessorIndentationIndex (String key);

  public int getAbsoluteRelativeIndex (String key);

  public void setAbsoluteRelativeIndex (String key, int index);

  /**
   * @return the index of an EndOfLineFormatSetting, 0 for the format of the input
   */
  public int getEndOfLineFormat (String key);

  /**
   * @return the encoding name of an EncodingSetting, the system's default one if so set
   */
  public String getEncoding (String key);

  /**
   * @return the pattern of a DateFormatSetting
   */
  public String getDateFormat (String key);

  public UserVariablesSetting getUserVariablesSetting (String key);

  /**
   * @return a copy of the sorter tree of a SorterSetting
   */
  public SorterElement getSorterElement (String key);
}
