package jindent.settings;

import jindent.util.serialization.SerializationUtils;

/**
 * Setting holding a document type name.
 *
 */
public class DocTypeSetting extends StringSetting
{
	private static final long serialVersionUID = 3905519384180470833L;

	/**
	 * Create a document type setting
	 *
	 * @param paramSection The section id
	 */
	public DocTypeSetting(String paramSection)
	{
		super(paramSection);
	}

	/**
	 * Returns true if the text can name a document type: it is not blank.
	 *
	 * @param paramDocType The name
	 * @return true if valid
	 */
	public static boolean validateDocType(String paramDocType)
	{
		return paramDocType.trim().length() > 0;
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
