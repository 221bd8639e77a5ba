package jindent.settings;

import jindent.util.serialization.SerializationUtils;

/**
 * Position of a note (convention note, formatter note)
 *
 */
public class PositionSetting extends DefaultSelectionSetting
{
	private static final long serialVersionUID = 3690478910413026096L;

	/** The note is put at the top of the file. */
	public static final int TOP    = 0;
	/** The note is put at the bottom of the file. */
	public static final int BOTTOM = 1;
	/** No note is put. */
	public static final int NONE   = 2;

	/**
	 * Create a position setting
	 *
	 * @param paramSection the section id
	 */
	public PositionSetting(String paramSection)
	{
		super(paramSection);
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
