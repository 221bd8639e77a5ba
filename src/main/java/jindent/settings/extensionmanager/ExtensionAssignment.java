package jindent.settings.extensionmanager;

import java.io.Serializable;

/**
 * Assignment of a file extension to the formatter that formats such files.
 *
 */
public class ExtensionAssignment implements Serializable
{
	private static final long serialVersionUID = 3258689914290910256L;

	/**
	 * The extension without dot, in lower case.
	 */
	private String extension;

	/**
	 * The NAME of the formatter.
	 */
	private String formatterName;

	/**
	 * Create an empty assignment
	 */
	public ExtensionAssignment()
	{
	}

	/**
	 * Create an assignment
	 *
	 * @param paramExtension The extension, e.g. "java"
	 * @param paramFormatterName The name of the formatter
	 */
	public ExtensionAssignment(String paramExtension, String paramFormatterName)
	{
		extension = paramExtension;
		formatterName = paramFormatterName;
	}

	public String getExtension()
	{
		return extension;
	}

	public void setExtension(String paramExtension)
	{
		extension = paramExtension;
	}

	public String getFormatterName()
	{
		return formatterName;
	}

	public void setFormatterName(String paramFormatterName)
	{
		formatterName = paramFormatterName;
	}

	public boolean equals(Object obj)
	{
		if (!(obj instanceof ExtensionAssignment))
		{
			return false;
		}
		ExtensionAssignment other = (ExtensionAssignment) obj;
		return String.valueOf(extension).equals(String.valueOf(other.extension))
				&& String.valueOf(formatterName).equals(String.valueOf(other.formatterName));
	}

	public int hashCode()
	{
		return String.valueOf(extension).hashCode();
	}
}
