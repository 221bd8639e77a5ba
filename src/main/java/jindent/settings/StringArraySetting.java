package jindent.settings;

import jindent.util.LineTokenizer;
import jindent.util.serialization.SerializationUtils;

/**
 * Extension of string setting that allows returning the value as a string array. It is assumed that
 * the string contains multiple lines separated by CR or LF. These will be returned as one string
 * per line.
 *
 */
public class StringArraySetting extends StringSetting
{
	private static final long serialVersionUID = 3258407344042816304L;

	/**
	 * Create string array setting
	 *
	 * @param paramSection the section id
	 */
	public StringArraySetting(String paramSection)
	{
		super(paramSection);
	}

	/**
	 * Returns the value of this setting as an array of strings.
	 *
	 * @return Array containing a new String for each line terminated with CR or LF.
	 */
	public String[] toStringArray()
	{
		if(value == null)
		{
			// A null value yields one empty string, whereas an empty string value yields an empty
			// array.
			return new String[] { "" };
		}
		// Terminators are stripped, and a trailing one adds no element: "a\nb\n" gives two
		// elements, "a\n\n" gives "a" and "".
		LineTokenizer lineTokenizer = new LineTokenizer(value);
		String[] strings = new String[lineTokenizer.countTokens()];
		for(int i = 0; i < strings.length; i++)
		{
			strings[i] = lineTokenizer.nextToken();
		}
		return strings;
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
