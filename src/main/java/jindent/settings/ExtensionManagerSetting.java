package jindent.settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jindent.Formatter;
import jindent.cpp.CppFormatter;
import jindent.h.HFormatter;
import jindent.java.JavaFormatter;
import jindent.javasqlj.JavaSQLJFormatter;
import jindent.settings.extensionmanager.ExtensionAssignment;
import jindent.util.serialization.SerializationUtils;

/**
 * Setting assigning file extensions to formatters. A new setting assigns each formatter its
 * DEFAULT_EXTENSIONS.
 *
 */
public class ExtensionManagerSetting extends DefaultSetting
{
	private static final long serialVersionUID = 3257288049778651955L;

	/**
	 * The formatters files can be assigned to, and their names and default extensions in the same
	 * order.
	 */
	private static final Class[] FORMATTERS = { JavaFormatter.class, JavaSQLJFormatter.class,
			CppFormatter.class, HFormatter.class };
	private static final String[] FORMATTER_NAMES = { JavaFormatter.NAME, JavaSQLJFormatter.NAME,
			CppFormatter.NAME, HFormatter.NAME };
	private static final List[] FORMATTER_EXTENSIONS = { JavaFormatter.DEFAULT_EXTENSIONS,
			JavaSQLJFormatter.DEFAULT_EXTENSIONS, CppFormatter.DEFAULT_EXTENSIONS,
			HFormatter.DEFAULT_EXTENSIONS };

	/**
	 * The ExtensionAssignment objects.
	 */
	private List assignments = new ArrayList();

	/**
	 * Create a setting assigning the default extensions
	 *
	 * @param paramSection The section id
	 */
	public ExtensionManagerSetting(String paramSection)
	{
		super(paramSection);
		for (int i = 0; i < FORMATTERS.length; i++)
		{
			for (Iterator j = FORMATTER_EXTENSIONS[i].iterator(); j.hasNext();)
			{
				assignments.add(new ExtensionAssignment((String) j.next(), FORMATTER_NAMES[i]));
			}
		}
	}

	/**
	 * Returns the names of all formatters.
	 *
	 * @return A new array of the formatter names
	 */
	public static String[] getFormatterNames()
	{
		return (String[]) FORMATTER_NAMES.clone();
	}

	/**
	 * Creates the formatter assigned to an extension.
	 *
	 * @param paramExtension The extension without dot, in lower case
	 * @return A new formatter, or null if no formatter is assigned to the extension
	 */
	public Formatter getFormatterByExtension(String paramExtension)
	{
		for (Iterator i = assignments.iterator(); i.hasNext();)
		{
			ExtensionAssignment assignment = (ExtensionAssignment) i.next();
			if (assignment.getExtension().equals(paramExtension))
			{
				for (int j = 0; j < FORMATTERS.length; j++)
				{
					if (FORMATTER_NAMES[j].equals(assignment.getFormatterName()))
					{
						try
						{
							return (Formatter) FORMATTERS[j].newInstance();
						}
						catch (Exception e)
						{
							throw new RuntimeException("Cannot create " + FORMATTER_NAMES[j] + ": " + e);
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Returns an iterator over the assignments.
	 *
	 * @return Iterator of ExtensionAssignment
	 */
	public Iterator assignmentIterator()
	{
		return assignments.iterator();
	}

	public void addAssignment(ExtensionAssignment paramAssignment)
	{
		assignments.add(paramAssignment);
	}

	public void removeAssignment(ExtensionAssignment paramAssignment)
	{
		assignments.remove(paramAssignment);
	}

	public List getAssignments()
	{
		return assignments;
	}

	public void setAssignments(List paramAssignments)
	{
		assignments = paramAssignments;
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
