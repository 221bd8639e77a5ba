/*
 * Maps int keys to objects by boxing each key for a HashMap; put returns the replaced value or
 * null.
 */
package jindent.util;

import java.util.HashMap;

/**
 * Map with <code>int</code> keys.
 */
public class IntHashtable
{
	private HashMap map = new HashMap();

	public Object put(int key, Object value)
	{
		return map.put(Integer.valueOf(key), value);
	}

	public Object get(int key)
	{
		return map.get(Integer.valueOf(key));
	}

	public int size()
	{
		return map.size();
	}
}
