package jindent.settings;

import jindent.util.serialization.SerializationUtils;

/**
 * Header insertion setting
 *
 */
public class HeaderSetting extends DefaultSelectionSetting
{
	private static final long serialVersionUID = 3834309540612633913L;

	/** Do not insert the header template. */
	public static final int DO_NOT_INSERT                  = 0;
	/** Insert the header template and delete a detected header. */
	public static final int INSERT_AND_DELETE_DETECTED     = 1;
	/** Insert the header template only if no header is detected. */
	public static final int INSERT_IF_NONE_DETECTED        = 2;

	/**
	 * Create a header insertion setting
	 *
	 * @param paramSection the section id
	 */
	public HeaderSetting(String paramSection)
	{
		super(paramSection);
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
