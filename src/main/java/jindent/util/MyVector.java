/*
 * Gives an ArrayList the element methods of Vector, each forwarding to the matching list method.
 */
package jindent.util;

import java.util.ArrayList;

/**
 * Unsynchronized list with the element methods of <code>java.util.Vector</code>.
 */
public class MyVector extends ArrayList
{
	public void addElement(Object obj)
	{
		add(obj);
	}

	public Object elementAt(int index)
	{
		return get(index);
	}

	/**
	 * Takes the object before the index, the reverse of set.
	 */
	public void setElementAt(Object obj, int index)
	{
		set(index, obj);
	}

	public void insertElementAt(Object obj, int index)
	{
		add(index, obj);
	}

	public void removeElementAt(int index)
	{
		remove(index);
	}
}
