package jindent.settings;

import jindent.util.serialization.SerializationUtils;

/**
 * Generic base for the concrete settings.
 *
 */
public class DefaultSetting extends Setting
{
	private static final long serialVersionUID = 3258417226779603769L;

	/**
	 * Create a setting
	 *
	 * @param paramSection The section id
	 */
	public DefaultSetting(String paramSection)
	{
		super(paramSection);
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
