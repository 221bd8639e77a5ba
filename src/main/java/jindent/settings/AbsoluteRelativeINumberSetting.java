package jindent.settings;

import jindent.util.serialization.SerializationUtils;

/**
 * Number setting that can be infinite, and whose number counts either relative to the block
 * indentation or as an absolute column.
 *
 */
public class AbsoluteRelativeINumberSetting extends INumberSetting
{
	private static final long serialVersionUID = 3618701994466996529L;

	/** The number counts from the indentation of the block. */
	public static final int RELATIVE = 0;
	/** The number is an absolute column. */
	public static final int ABSOLUTE = 1;

	private int index = RELATIVE;

	/**
	 * Create a finite, relative number setting defaulting to 0
	 *
	 * @param paramSection The section id
	 */
	public AbsoluteRelativeINumberSetting(String paramSection)
	{
		super(paramSection);
	}

	/**
	 * Returns RELATIVE (0) or ABSOLUTE (1).
	 *
	 * @return The index
	 */
	public int getIndex()
	{
		return index;
	}

	public void setIndex(int paramIndex)
	{
		index = paramIndex;
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
