package jindent.settings;

import java.text.SimpleDateFormat;

import jindent.util.serialization.SerializationUtils;

/**
 * Setting holding a date pattern as understood by SimpleDateFormat.
 *
 */
public class DateFormatSetting extends StringSetting
{
	private static final long serialVersionUID = 3617292324672747573L;

	/**
	 * Create a date format setting
	 *
	 * @param paramSection The section id
	 */
	public DateFormatSetting(String paramSection)
	{
		super(paramSection);
	}

	/**
	 * Returns true if the text is a valid SimpleDateFormat pattern.
	 *
	 * @param paramDate The pattern
	 * @return true if valid
	 */
	public static boolean validateDateString(String paramDate)
	{
		try
		{
			new SimpleDateFormat(paramDate);
			return true;
		}
		catch (RuntimeException e)
		{
			return false;
		}
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
