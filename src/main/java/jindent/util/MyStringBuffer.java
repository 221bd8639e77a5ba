/*
 * Wraps a StringBuilder so text can be built with chained appends, then read with toString or cut
 * back with setLength.
 */
package jindent.util;

/**
 * Unsynchronized string buffer whose <code>append</code> methods can be chained.
 */
public class MyStringBuffer
{
	private StringBuilder buffer;

	public MyStringBuffer()
	{
		buffer = new StringBuilder();
	}

	public MyStringBuffer(String str)
	{
		buffer = new StringBuilder(str);
	}

	public MyStringBuffer append(String str)
	{
		buffer.append(str);
		// Returning this lets calls chain, e.g. append('a').append(1) gives "a1".
		return this;
	}

	public MyStringBuffer append(char c)
	{
		buffer.append(c);
		return this;
	}

	public MyStringBuffer append(int i)
	{
		buffer.append(i);
		return this;
	}

	public int length()
	{
		return buffer.length();
	}

	public void setLength(int newLength)
	{
		buffer.setLength(newLength);
	}

	public String toString()
	{
		return buffer.toString();
	}
}
