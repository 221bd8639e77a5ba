package jindent.settings;

import jindent.util.serialization.SerializationUtils;

/**
 * Wrapping setting (e.g. of throws, extends, implements)
 *
 */
public class WrappingSetting extends DefaultSelectionSetting
{
	private static final long serialVersionUID = 3617851958612095286L;

	/** Always wrap. */
	public static final int ALWAYS          = 0;
	/** Wrap on demand. */
	public static final int ON_DEMAND       = 1;
	/** Wrap if the line exceeds the maximal line length. */
	public static final int IF_LINE_EXCEEDS = 2;
	/** Never wrap. */
	public static final int NEVER           = 3;

	/**
	 * Create a wrapping setting
	 *
	 * @param paramSection the section id
	 */
	public WrappingSetting(String paramSection)
	{
		super(paramSection);
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
