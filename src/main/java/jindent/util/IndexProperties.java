package jindent.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * The <code>IndexProperties</code> class represents a set of
 * properties. The <code>IndexProperties</code> can be loaded from
 * a stream. Each key in the <code>IndexProperties</code>
 * is a string, and so is each value.
 * <p>
 * A property list can contain another property list as its
 * "defaults"; this defaults property list is searched for
 * properties not in the original property list. Since
 * <code>IndexProperties</code> objects can be chained in this way,
 * it is possible to create a hierarchy of properties.
 *
 */

public class IndexProperties extends HashMap
{
	/**
	 * A property list that contains default values for any keys
	 * not found in this property list.
	 */
	protected IndexProperties defaults;

	/**
	 * String of characters used as separators between key and value.
	 */
	private final static String keyValueSeparators = "=: \t\r\n\f";

	/**
	 * String of characters used as obligatory separators between key and value.
	 */
	private final static String strictKeyValueSeparators = "=:";

	/**
	 * String of characters used as help characters for saving strings.
	 */
	private final static String specialSaveChars = "=: \t\r\n\f#!";

	/**
	 * String of characters used as whitespace.
	 */
	private final static String whiteSpaceChars = " \t\r\n\f";

	/**
	 * Creates an empty property list with no default values.
	 */
	public IndexProperties()
	{
		this(null);
	}

	/**
	 * Creates an empty property list with the specified defaults.
	 *
	 * @param   defaults   the defaults.
	 */
	public IndexProperties(IndexProperties defaults)
	{
		this.defaults = defaults;
	}

	/**
	 * Calls the <tt>HashMap</tt> method <code>put</code>. Provided for
	 * parallelism with the <tt>getProperty</tt> method. Enforces use of
	 * strings for property keys and values. The value returned is the
	 * result of the <tt>HashMap</tt> call to <code>put</code>.
	 *
	 * @param paramKey The key to be placed into this property list.
	 * @param paramValue The value corresponding to key.
	 * @return The previous value of the specified key in this property
	 *          list, or <code>null</code> if it did not have one.
	 */
	public Object setProperty(String paramKey, String paramValue) {
		return put(paramKey, paramValue);
	}

	public void load(InputStream paramInputStream)
		throws UnsupportedEncodingException, IOException
	{
		this.load(paramInputStream, System.getProperties().getProperty("file.encoding"));
	}

	public void load(InputStream paramInputStream, String paramEncoding)
		throws UnsupportedEncodingException, IOException
	{
		this.load(new InputStreamReader(paramInputStream, paramEncoding));
	}

	public void load(Reader paramReader) throws IOException {
		BufferedReader bufferedReader = new BufferedReader(paramReader);
		while (true) {
			// Get next line
			String curLine = bufferedReader.readLine();
			if (curLine == null)
				return;

			if (curLine.length() > 0) {
				// Continue lines that end in slashes if they are not comments
				char firstChar = curLine.charAt(0);
				if ((firstChar != '#') && (firstChar != '!')) {
					// An odd number of trailing backslashes joins the next line: the last
					// backslash is dropped and the next line's leading whitespace removed, so
					// "a=1\" followed by "   2" gives "a=12". At end of input an empty line is
					// joined.
					while (continueLine(curLine)) {
						String nextLine = bufferedReader.readLine();
						if (nextLine == null)
							nextLine = new String("");
						String loppedLine = curLine.substring(0, curLine.length() - 1);
						// Advance beyond whitespace on new line
						int startIndex = 0;
						for (startIndex = 0; startIndex < nextLine.length(); startIndex++)
							if (whiteSpaceChars.indexOf(nextLine.charAt(startIndex)) == -1)
								break;
						nextLine = nextLine.substring(startIndex, nextLine.length());
						curLine = new String(loppedLine + nextLine);
					}

					// Find start of key
					int len = curLine.length();
					int keyStart = 0;
					for (keyStart = 0; keyStart < len; keyStart++)
						if (whiteSpaceChars.indexOf(curLine.charAt(keyStart)) == -1)
							break;

					// Find separation between key and value
					int separatorIndex = keyStart;
					// A backslash skips the following character, so "\=" stays in the key. Escapes
					// are never decoded, and the key and value keep their backslashes.
					for (separatorIndex = keyStart; separatorIndex < len; separatorIndex++) {
						char currentChar = curLine.charAt(separatorIndex);
						if (currentChar == '\\')
							separatorIndex++;
						else if (keyValueSeparators.indexOf(currentChar) != -1)
							break;
					}

					// Skip over whitespace after the separator if any
					int valueIndex = separatorIndex + 1;
					// Whitespace also separates, so "key value", "key=value" and "key : value" all
					// give the key "key" and the value "value".
					for (valueIndex = separatorIndex + 1; valueIndex < len; valueIndex++)
						if (whiteSpaceChars.indexOf(curLine.charAt(valueIndex)) == -1)
							break;

					// Skip over one non whitespace key value separators if any
					if (valueIndex < len)
						if (strictKeyValueSeparators.indexOf(curLine.charAt(valueIndex)) != -1)
							valueIndex++;

					// Skip over white space after other separators if any
					while (valueIndex < len) {
						if (whiteSpaceChars.indexOf(curLine.charAt(valueIndex)) == -1)
							break;
						valueIndex++;
					}

					String key = curLine.substring(keyStart, separatorIndex);
					// A line without a separator becomes a key with an empty value. Trailing
					// whitespace in a value is kept.
					String value = (separatorIndex < len) ? curLine.substring(valueIndex, len)
							: "";

					// A repeated key overwrites the earlier value.
					put(key, value);
				}
			}
		}
	}

	/*
	 * Returns true if the given line is a line that must
	 * be appended to the next line
	 */
	private boolean continueLine(String line) {
		int slashCount = 0;
		int index = line.length() - 1;
		// Counts the trailing backslashes: a line ending in one or three continues, and one ending
		// in two is an escaped backslash and does not.
		while ((index >= 0) && (line.charAt(index--) == '\\'))
			slashCount++;
		return (slashCount % 2 == 1);
	}

	public String getProperty(String paramKey)
	{
		Object oval = super.get(paramKey);
		// A value stored through put that is not a String counts as absent, so the lookup falls
		// through to the defaults chain.
		String sval = (oval instanceof String) ? (String) oval : null;
		return ((sval == null) && (defaults != null)) ? defaults.getProperty(paramKey)
				: sval;
	}

	public String getProperty(String paramKey, String paramDefaultValue)
	{
		String val = getProperty(paramKey);
		// The given default applies only when no level of the chain holds a String for the key.
		return (val == null) ? paramDefaultValue : val;
	}

	public Enumeration propertyNames()
	{
		Hashtable h = new Hashtable();
		enumerate(h);
		return h.keys();
	}

	public void list(PrintStream paramOut)
	{
		paramOut.println("-- listing properties --");
		Hashtable h = new Hashtable();
		enumerate(h);
		for(Enumeration e = h.keys(); e.hasMoreElements();)
		{
			String key = (String) e.nextElement();
			String val = (String) h.get(key);
			// Longer values are cut to 37 characters plus "...", so no listed value exceeds 40
			// characters.
			if(val.length() > 40)
			{
				val = val.substring(0, 37) + "...";
			}
			paramOut.println(key + "=" + val);
		}
	}

	public void list(PrintWriter out)
	{
		out.println("-- listing properties --");
		Hashtable h = new Hashtable();
		enumerate(h);
		for(Enumeration e = h.keys(); e.hasMoreElements();)
		{
			String key = (String) e.nextElement();
			String val = (String) h.get(key);
			if(val.length() > 40)
			{
				val = val.substring(0, 37) + "...";
			}
			out.println(key + "=" + val);
		}
	}

	/*
	 * Enumerates all key/value pairs in the specified hashtable.
	 * @param h the hashtable
	 */
	private void enumerate(Hashtable h)
	{
		// Defaults go in first so that this list's own entries overwrite them. Hashtable throws
		// NullPointerException on a null key or value.
		if(defaults != null)
		{
			defaults.enumerate(h);
		}
		for(Iterator iterator = super.keySet().iterator(); iterator.hasNext();)
		{
			Object key = iterator.next();
			h.put(key, get(key));
		}
	}

	public String toString()
	{
		StringBuffer s = new StringBuffer();
		Hashtable h = new Hashtable();
		enumerate(h);
		// Entry order follows the Hashtable and not the order of insertion.
		for(Enumeration e = h.keys(); e.hasMoreElements();)
		{
			String key = (String) e.nextElement();
			String val = (String) h.get(key);
			s.append(key + "=" + val + "\n");
		}
		return s.toString();
	}

}
