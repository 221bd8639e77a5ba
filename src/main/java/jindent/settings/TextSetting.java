package jindent.settings;

import jindent.util.serialization.SerializationUtils;

/**
 * Setting holding a text, which may span several lines.
 *
 */
public class TextSetting extends DefaultSetting
{
	private static final long serialVersionUID = 3544389096163407408L;

	protected String value;

	/**
	 * Create a text setting
	 *
	 * @param paramSection The section id
	 */
	public TextSetting(String paramSection)
	{
		super(paramSection);
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String paramValue)
	{
		value = paramValue;
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
