package jindent.settings;

import java.nio.charset.Charset;

import jindent.util.serialization.SerializationUtils;

/**
 * Setting holding the name of a character encoding, or telling to use the system's default
 * encoding.
 *
 */
public class EncodingSetting extends StringSetting
{
	private static final long serialVersionUID = 3256446889040180275L;

	/** The default encoding of this system. */
	public static final String DEFAULT_SYSTEM_ENCODING = System.getProperty("file.encoding");

	private boolean useDefaultEncoding;

	/**
	 * Create an encoding setting
	 *
	 * @param paramSection The section id
	 */
	public EncodingSetting(String paramSection)
	{
		super(paramSection);
	}

	/**
	 * Returns true if this system supports the encoding.
	 *
	 * @param paramEncoding The encoding name
	 * @return true if supported
	 */
	public static boolean validateEncoding(String paramEncoding)
	{
		try
		{
			return Charset.isSupported(paramEncoding);
		}
		catch (RuntimeException e)
		{
			return false;
		}
	}

	public boolean isUseDefaultEncoding()
	{
		return useDefaultEncoding;
	}

	public void setUseDefaultEncoding(boolean paramUseDefaultEncoding)
	{
		useDefaultEncoding = paramUseDefaultEncoding;
	}

	/**
	 * Returns the encoding to use: the system's default one if so set, else the value.
	 *
	 * @return The encoding name
	 */
	public String getEncoding()
	{
		return useDefaultEncoding ? DEFAULT_SYSTEM_ENCODING : value;
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
