package jindent.settings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;

import jindent.util.serialization.SerializationUtils;

/**
 * Base of all settings. A setting belongs to a section (e.g. "java") and is stored in the settings
 * under the key <code>section.name</code>.
 *
 */
public abstract class Setting implements Serializable, Cloneable
{
	private static final long serialVersionUID = 3256441391547918387L;

	/**
	 * The section id, also the constructor argument when the setting is written as XML.
	 */
	private String section;

	/**
	 * Create a setting
	 *
	 * @param paramSection The section id
	 */
	public Setting(String paramSection)
	{
		section = paramSection;
	}

	/**
	 * Returns the section id given to the constructor.
	 *
	 * @return The section id
	 */
	public String getSection()
	{
		return section;
	}

	/**
	 * Two settings are equal when they are of the same class, belong to the same section and hold
	 * the same values.
	 */
	public boolean equals(Object obj)
	{
		return obj != null && obj.getClass() == getClass()
				&& Arrays.equals(toBytes(this), toBytes((Setting) obj));
	}

	public int hashCode()
	{
		return getClass().hashCode();
	}

	/**
	 * Returns the serialized form, which holds every value of a setting.
	 */
	private static byte[] toBytes(Setting setting)
	{
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(setting);
			out.close();
			return bytes.toByteArray();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
