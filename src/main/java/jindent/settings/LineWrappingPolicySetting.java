package jindent.settings;

import jindent.util.serialization.SerializationUtils;

/**
 * Line wrapping policy setting
 *
 */
public class LineWrappingPolicySetting extends DefaultSelectionSetting
{
	private static final long serialVersionUID = 3977016258296378675L;

	/** Scope related wrapping, increases readability. */
	public static final int SCOPE_RELATED = 0;
	/** Simple wrapping, saves space. */
	public static final int SIMPLE        = 1;

	/**
	 * Create a line wrapping policy setting
	 *
	 * @param paramSection the section id
	 */
	public LineWrappingPolicySetting(String paramSection)
	{
		super(paramSection);
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
