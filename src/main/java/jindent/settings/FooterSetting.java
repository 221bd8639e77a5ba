package jindent.settings;

import jindent.util.serialization.SerializationUtils;

/**
 * Footer insertion setting
 *
 */
public class FooterSetting extends DefaultSelectionSetting
{
	private static final long serialVersionUID = 3256719580843570480L;

	/** Do not insert the footer template. */
	public static final int DO_NOT_INSERT                  = 0;
	/** Insert the footer template and delete a detected footer. */
	public static final int INSERT_AND_DELETE_DETECTED     = 1;
	/** Insert the footer template only if no footer is detected. */
	public static final int INSERT_IF_NONE_DETECTED        = 2;

	/**
	 * Create a footer insertion setting
	 *
	 * @param paramSection the section id
	 */
	public FooterSetting(String paramSection)
	{
		super(paramSection);
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
