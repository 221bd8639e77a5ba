package jindent.settings;

import jindent.util.serialization.SerializationUtils;

/**
 * Setting holding the name of a log file.
 *
 */
public class LogFileSetting extends StringSetting
{
	private static final long serialVersionUID = 3258132440433062201L;

	/**
	 * Create a log file setting
	 *
	 * @param paramSection The section id
	 */
	public LogFileSetting(String paramSection)
	{
		super(paramSection);
	}

	public String getFilename()
	{
		return value;
	}

	public void setFilename(String paramFilename)
	{
		value = paramFilename;
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
