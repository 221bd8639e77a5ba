package jindent.settings;

import java.io.Serializable;

/**
 * A named regular expression matching package names, which can be switched off.
 *
 */
public class RegExPackage implements Serializable
{
	private static final long serialVersionUID = 3761970442532976949L;

	private Boolean enabled = Boolean.TRUE;

	private String name;

	private String regularExpression;

	/**
	 * Create an enabled package entry without name and expression
	 */
	public RegExPackage()
	{
	}

	/**
	 * Create a package entry
	 *
	 * @param paramEnabled Whether the entry is used
	 * @param paramName The name
	 * @param paramRegularExpression The expression matching the package names
	 */
	public RegExPackage(Boolean paramEnabled, String paramName, String paramRegularExpression)
	{
		enabled = paramEnabled;
		name = paramName;
		regularExpression = paramRegularExpression;
	}

	public Boolean getEnabled()
	{
		return enabled;
	}

	public void setEnabled(Boolean paramEnabled)
	{
		enabled = paramEnabled;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String paramName)
	{
		name = paramName;
	}

	public String getRegularExpression()
	{
		return regularExpression;
	}

	public void setRegularExpression(String paramRegularExpression)
	{
		regularExpression = paramRegularExpression;
	}

	public boolean equals(Object obj)
	{
		if (!(obj instanceof RegExPackage))
		{
			return false;
		}
		RegExPackage other = (RegExPackage) obj;
		return String.valueOf(enabled).equals(String.valueOf(other.enabled))
				&& String.valueOf(name).equals(String.valueOf(other.name))
				&& String.valueOf(regularExpression).equals(String.valueOf(other.regularExpression));
	}

	public int hashCode()
	{
		return String.valueOf(name).hashCode();
	}
}
