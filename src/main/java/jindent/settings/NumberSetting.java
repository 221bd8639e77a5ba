package jindent.settings;

import jindent.util.serialization.SerializationUtils;

/**
 * Setting holding a number that is not negative.
 *
 */
public class NumberSetting extends DefaultSetting
{
	private static final long serialVersionUID = 3689069547910123568L;

	protected int value;

	/**
	 * Create a number setting defaulting to 0
	 *
	 * @param paramSection The section id
	 */
	public NumberSetting(String paramSection)
	{
		super(paramSection);
	}

	/**
	 * Returns true if the text is a number this setting can take: an int, not negative.
	 *
	 * @param paramNumber The text to check
	 * @return true if Integer.parseInt accepts it and the number is not negative
	 */
	public static boolean validateNumber(String paramNumber)
	{
		try
		{
			return Integer.parseInt(paramNumber) >= 0;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	public int getValue()
	{
		return value;
	}

	public void setValue(int paramValue)
	{
		value = paramValue;
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
