/*
 * Holds a whole brace style as one setting made of named sub-settings kept in a nested
 * JindentSettings. The constructor stores eleven defaults, five flags and six numbers, the last
 * two numbers being marked infinite. Every getter and setter forwards by name to that nested
 * store, and equality and hash code depend on it alone.
 */
package jindent.settings;

import java.util.Iterator;

import jindent.JindentSettings;
import jindent.Settings;
import jindent.util.serialization.SerializationUtils;

/**
 * Setting of a brace style: eleven sub-settings addressed by their names, e.g.
 * <code>getBoolean("leftBraceNewLine")</code>.
 *
 */
public class BracesSetting extends DefaultSetting implements Settings
{
	private static final long serialVersionUID = 3258126934528160057L;

	/**
	 * The sub-settings; they belong to no section.
	 */
	private JindentSettings subSettings = new JindentSettings();

	/**
	 * Create a brace style setting, braces at the end of the line
	 */
	public BracesSetting()
	{
		// A style with no section gets the same eleven defaults.
		this(null);
	}

	/**
	 * Create a brace style setting, braces at the end of the line
	 *
	 * @param paramSection The section id
	 */
	public BracesSetting(String paramSection)
	{
		super(paramSection);
		// These defaults keep both braces at the end of the line and cuddle empty braces.
		putBoolean("leftBraceNewLine", false);
		putNumber(new NumberSetting(null), "indentLeftBrace", 1);
		putBoolean("noBlankLinesAfterLeftBrace", false);
		putBoolean("rightBraceNewLine", false);
		putNumber(new NumberSetting(null), "indentRightBrace", 0);
		putNumber(new NumberSetting(null), "indentAfterRightBrace", 1);
		putBoolean("cuddleEmptyBraces", true);
		putNumber(new NumberSetting(null), "indentCuddledBraces", 1);
		// The two blank-line thresholds use INumberSetting so they can be infinite; both get 2,
		// which stays stored while they are infinite.
		putNumber(new INumberSetting(null), "minLinesToInsertBlankLineAfterLeftBrace", 2);
		putNumber(new INumberSetting(null), "minLinesToInsertBlankLineBeforeRightBrace", 2);
		// These calls find the sub-settings by name, so they run only after both are stored above.
		setInfiniteINumber("minLinesToInsertBlankLineAfterLeftBrace", true);
		setInfiniteINumber("minLinesToInsertBlankLineBeforeRightBrace", true);
		putBoolean("doNotInsertBeforeSingleRightBrace", true);
	}

	private void putBoolean(String paramName, boolean paramValue)
	{
		// Each flag gets its own BooleanSetting without a section.
		BooleanSetting setting = new BooleanSetting(null);
		setting.setValue(paramValue);
		putSetting(paramName, setting);
	}

	/**
	 * The caller supplies the setting object, so the same helper stores a plain NumberSetting or
	 * an INumberSetting.
	 */
	private void putNumber(NumberSetting paramSetting, String paramName, int paramValue)
	{
		paramSetting.setValue(paramValue);
		putSetting(paramName, paramSetting);
	}

	/**
	 * Brace styles are equal when their sub-settings are; the section does not count.
	 */
	public boolean equals(Object obj)
	{
		// Only the sub-settings are compared: two styles that differ only in section are equal.
		return (obj instanceof BracesSetting) && ((BracesSetting) obj).subSettings.equals(subSettings);
	}

	public int hashCode()
	{
		// Built from the same field as equals, so equal styles give equal hash codes.
		return subSettings.hashCode();
	}

	/**
	 * This and the methods below pass the name straight to subSettings, so any name refers to a
	 * nested setting, not one of this object's own fields.
	 */
	public Setting getSetting(String paramName)
	{
		return subSettings.getSetting(paramName);
	}

	public void putSetting(String paramName, Setting paramSetting)
	{
		subSettings.putSetting(paramName, paramSetting);
	}

	public Iterator keyIterator()
	{
		return subSettings.keyIterator();
	}

	public boolean getBoolean(String paramName)
	{
		return subSettings.getBoolean(paramName);
	}

	public void setBoolean(String paramName, boolean paramValue)
	{
		subSettings.setBoolean(paramName, paramValue);
	}

	public int getNumber(String paramName)
	{
		return subSettings.getNumber(paramName);
	}

	public void setNumber(String paramName, int paramValue)
	{
		subSettings.setNumber(paramName, paramValue);
	}

	public void setInfiniteINumber(String paramName, boolean paramInfinite)
	{
		subSettings.setInfiniteINumber(paramName, paramInfinite);
	}

	public void setString(String paramName, String paramValue)
	{
		subSettings.setString(paramName, paramValue);
	}

	public void setStringArray(String paramName, String[] paramValue)
	{
		subSettings.setStringArray(paramName, paramValue);
	}

	public void setPositionIndex(String paramName, int paramIndex)
	{
		subSettings.setPositionIndex(paramName, paramIndex);
	}

	public void setWrappingIndex(String paramName, int paramIndex)
	{
		subSettings.setWrappingIndex(paramName, paramIndex);
	}

	public void setBAWrappingIndex(String paramName, int paramIndex)
	{
		subSettings.setBAWrappingIndex(paramName, paramIndex);
	}

	public void setAbsoluteRelativeIndex(String paramName, int paramIndex)
	{
		subSettings.setAbsoluteRelativeIndex(paramName, paramIndex);
	}

	public UserVariablesSetting getUserVariablesSetting(String paramName)
	{
		return subSettings.getUserVariablesSetting(paramName);
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
