package jindent.settings;

import jindent.util.serialization.SerializationUtils;

/**
 * Setting holding a flag.
 *
 */
public class BooleanSetting extends DefaultSetting
{
	private static final long serialVersionUID = 3257850978274605112L;

	private boolean value;

	/**
	 * Create a boolean setting defaulting to false
	 *
	 * @param paramSection The section id
	 */
	public BooleanSetting(String paramSection)
	{
		super(paramSection);
	}

	public boolean getValue()
	{
		return value;
	}

	public void setValue(boolean paramValue)
	{
		value = paramValue;
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
