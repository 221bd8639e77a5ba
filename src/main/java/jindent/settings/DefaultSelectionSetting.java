package jindent.settings;

import jindent.util.serialization.SerializationUtils;

/**
 * Setting holding the index of one choice out of a list, e.g. the entry chosen in a combo box.
 *
 */
public class DefaultSelectionSetting extends DefaultSetting
{
	private static final long serialVersionUID = 3257282513480547634L;

	private int index;

	/**
	 * Create a selection setting defaulting to index 0
	 *
	 * @param paramSection The section id
	 */
	public DefaultSelectionSetting(String paramSection)
	{
		super(paramSection);
	}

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
