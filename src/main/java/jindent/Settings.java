package jindent;

import java.util.Iterator;

import jindent.settings.Setting;
import jindent.settings.UserVariablesSetting;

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

  public void setString (String key, String value);

  public void setStringArray (String key, String[] value);

  public void setPositionIndex (String key, int index);

  public void setWrappingIndex (String key, int index);

  public void setBAWrappingIndex (String key, int index);

  public void setAbsoluteRelativeIndex (String key, int index);

  public UserVariablesSetting getUserVariablesSetting (String key);
}
