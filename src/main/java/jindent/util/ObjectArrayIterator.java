/*
 * Walks an object array from first to last element; removal is unsupported.
 */
package jindent.util;

import java.util.Iterator;

/**
 * Iterator over the elements of an object array.
 */
public class ObjectArrayIterator implements Iterator
{
	private Object[] array;
	/**
	 * Index of the next element to return; equals array.length once all are returned.
	 */
	private int index = 0;

	public ObjectArrayIterator(Object[] array)
	{
		this.array = array;
	}

	public boolean hasNext()
	{
		return index < array.length;
	}

	public Object next()
	{
		return array[index++];
	}

	public void remove()
	{
		throw new UnsupportedOperationException();
	}
}
