package jindent.settings.uservariables;

import java.io.Serializable;

/**
 * A user variable: a name and its value.
 *
 */
public class UserVariable implements Serializable
{
	private static final long serialVersionUID = 3546643200656947504L;

	private String name;

	private String value;

	/**
	 * Create a user variable without name and value
	 */
	public UserVariable()
	{
	}

	/**
	 * Create a user variable
	 *
	 * @param paramName The name
	 * @param paramValue The value
	 */
	public UserVariable(String paramName, String paramValue)
	{
		name = paramName;
		value = paramValue;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String paramName)
	{
		name = paramName;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String paramValue)
	{
		value = paramValue;
	}

	public boolean equals(Object obj)
	{
		if (!(obj instanceof UserVariable))
		{
			return false;
		}
		UserVariable other = (UserVariable) obj;
		return String.valueOf(name).equals(String.valueOf(other.name))
				&& String.valueOf(value).equals(String.valueOf(other.value));
	}

	public int hashCode()
	{
		return String.valueOf(name).hashCode();
	}
}
