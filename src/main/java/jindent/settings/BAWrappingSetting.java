package jindent.settings;

import jindent.util.serialization.SerializationUtils;

/**
 * Setting telling whether lines are wrapped before or after an operator
 *
 */
public class BAWrappingSetting extends DefaultSelectionSetting
{
	private static final long serialVersionUID = 3258408413458018103L;

	/** Wrap before the operator. */
	public static final int BEFORE = 0;
	/** Wrap after the operator. */
	public static final int AFTER  = 1;

	/**
	 * Create a before/after wrapping setting
	 *
	 * @param paramSection the section id
	 */
	public BAWrappingSetting(String paramSection)
	{
		super(paramSection);
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
