package jindent.settings;

import jindent.util.serialization.SerializationUtils;

/**
 * Number setting that can also be infinite. The number is kept while the setting is infinite, so
 * switching infinite off brings it back.
 *
 */
public class INumberSetting extends NumberSetting
{
	private static final long serialVersionUID = 3904960880640897585L;

	private boolean infinite;

	/**
	 * Create a finite number setting defaulting to 0
	 *
	 * @param paramSection The section id
	 */
	public INumberSetting(String paramSection)
	{
		super(paramSection);
	}

	public boolean isInfinite()
	{
		return infinite;
	}

	/**
	 * Marks the number as infinite or finite; the stored number is not changed.
	 *
	 * @param paramInfinite true for infinite
	 */
	public void setInfinite(boolean paramInfinite)
	{
		infinite = paramInfinite;
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
