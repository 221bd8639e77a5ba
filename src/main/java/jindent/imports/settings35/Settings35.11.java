package jindent.imports.settings35;
import jindent.Settings;
import jindent.settings.BracesSetting;
import jindent.settings.NZNumberSetting;
import jindent.settings.VersionInfo;

/**
 * Load the settings in JIndent 3.5
 * 
 */
public class Settings35 implements VersionInfo, Cloneable
{
	/**
	 * number of lines in a method or constructor before we put an empty line
	 * after its left brace and before its right brace
	 */
	private int minLinesToInsertBlankLineInMethods = -1;

	/**
	 * number of lines in a class or interface before we put an empty line
	 * after its left brace and before its right brace
	 */
	private int minLinesToInsertBlankLineInClasses = -1;

	private void convPositionSetting(Settings setting, String name,
			String oldValue)
	{
		// Any value other than "bottom" or "top" maps to index 2. A null value throws here.
		int newValue = 2;
		if (oldValue.equals("bottom"))
			newValue = 1;
		else if (oldValue.equals("top"))
			newValue = 0;
		setting.setPositionIndex(name, newValue);
	}

	private void convStringSetting(Settings setting, String name,
			String oldValue)
	{
		setting.setString(name, oldValue);
	}

	private void convStringArraySetting(Settings setting, String name,
			String[] oldValue)
	{
		setting.setStringArray(name, oldValue);
	}

	private void convBooleanSetting(Settings setting, String name,
			boolean oldValue)
	{
		setting.setBoolean(name, oldValue);
	}

	private void convNumberSetting(Settings setting, String name, int oldValue)
	{
		int newValue = oldValue;

		// Integer.MAX_VALUE marks an unlimited value in the old format; it becomes 0 plus the
		// infinite flag. Where that flag is not supported, the setting keeps the plain number.
		if (oldValue == Integer.MAX_VALUE)
		{
			newValue = 0;
			try
			{
				setting.setInfiniteINumber(name, true);
			}
			catch (Exception e)
			{
				// ignore if not supported
			}
		}
		// A non-zero setting never receives 0 or less. Both the infinite case and the -1 defaults
		// of the min-lines fields are stored as 1.
		if (setting.getSetting(name) instanceof NZNumberSetting)
		{
			if (newValue <= 0)
				newValue = 1;
		}
		setting.setNumber(name, newValue);
	}

	private void convBracesSetting(Settings setting, String name,
			BraceObject oldValue)
	{
		BracesSetting target = new BracesSetting(name);

		convBooleanSetting(target, "leftBraceNewLine", oldValue
				.getLeftBraceNewLine());

		convNumberSetting(target, "indentLeftBrace", oldValue
				.getIndentLeftBrace());

		convBooleanSetting(target, "noBlankLinesAfterLeftBrace", oldValue
				.getNoBlankLinesAfterLeftBrace());

		convBooleanSetting(target, "rightBraceNewLine", oldValue
				.getRightBraceNewLine());

		convNumberSetting(target, "indentRightBrace", oldValue
				.getIndentRightBrace());

		convNumberSetting(target, "indentAfterRightBrace", oldValue
				.getIndentAfterRightBrace());

		convBooleanSetting(target, "cuddleEmptyBraces", oldValue
				.getCuddleEmptyBraces());

		convNumberSetting(target, "indentCuddledBraces", oldValue
				.getIndentCuddledBraces());

		// Only these two brace styles take the min-lines fields, so those fields must be set
		// before this conversion runs.
		if (name.equals("java.methodConstructorBraceStyle"))
		{
			convNumberSetting(target, "minLinesToInsertBlankLineAfterLeftBrace",
					minLinesToInsertBlankLineInMethods);
			convNumberSetting(target,
					"minLinesToInsertBlankLineBeforeRightBrace",
					minLinesToInsertBlankLineInMethods);
			convBooleanSetting(target, "doNotInsertBeforeSingleRightBrace",
					false);
		}
		else if (name.equals("java.classInterfaceBraceStyle"))
		{
			convNumberSetting(target, "minLinesToInsertBlankLineAfterLeftBrace",
					minLinesToInsertBlankLineInClasses);
			convNumberSetting(target,
					"minLinesToInsertBlankLineBeforeRightBrace",
					minLinesToInsertBlankLineInClasses);
			convBooleanSetting(target, "doNotInsertBeforeSingleRightBrace",
					false);
		}
		else
		{
			// other brace styles never insert blank lines
			target.setNumber("minLinesToInsertBlankLineAfterLeftBrace", 2);
			// The number 2 is stored first so that a finite value is kept even though the infinite
			// flag overrides it.
			target.setInfiniteINumber("minLinesToInsertBlankLineAfterLeftBrace",
					true);
			target.setNumber("minLinesToInsertBlankLineBeforeRightBrace", 2);
			target.setInfiniteINumber(
					"minLinesToInsertBlankLineBeforeRightBrace", true);
			convBooleanSetting(target, "doNotInsertBeforeSingleRightBrace",
					false);
		}

		// This replaces the whole stored brace setting with the newly built one.
		setting.putSetting(name, target);
	}

	private void convAbsoluteRelativeINumberSetting(Settings setting,
			String name, int oldValue)
	{
		int newValue = oldValue;

		if (oldValue == Integer.MAX_VALUE)
		{
			newValue = 0;
			try
			{
				setting.setInfiniteINumber(name, true);
			}
			catch (Exception e)
			{
				// ignore if not supported
			}
		}
		if (setting.getSetting(name) instanceof NZNumberSetting)
		{
			if (newValue <= 0)
				newValue = 1;
		}
		setting.setNumber(name, newValue);
		// Converted numbers are always marked with absolute/relative index 1.
		setting.setAbsoluteRelativeIndex(name, 1);
	}

	private void convBAWrappingSetting(Settings setting, String name,
			boolean oldValue)
	{
		int baw = oldValue ? 1 : 0;

		setting.setBAWrappingIndex(name, baw);
	}

	private void convWrappingSetting(Settings setting, String name,
			boolean oldValue)
	{
		// The mapping is inverted compared with convBAWrappingSetting: true gives 0 and false
		// gives 3.
		int w = oldValue ? 0 : 3;

		setting.setWrappingIndex(name, w);
	}
}
