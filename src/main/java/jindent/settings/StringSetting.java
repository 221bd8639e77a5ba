package jindent.settings;

import jindent.util.serialization.SerializationUtils;

/**
 * Setting holding a string.
 *
 */
public class StringSetting extends TextSetting
{
	private static final long serialVersionUID = 3258690996551218225L;

	/**
	 * Create a string setting
	 *
	 * @param paramSection The section id
	 */
	public StringSetting(String paramSection)
	{
		super(paramSection);
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
