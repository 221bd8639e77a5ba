package jindent.util;

import java.util.LinkedList;

/**
 * Unsynchronized stack. <code>pop</code> and <code>peek</code> on an empty stack throw
 * <code>NoSuchElementException</code>.
 */
public class MyStack
{
	private LinkedList list = new LinkedList();

	public Object push(Object item)
	{
		list.addLast(item);
		return item;
	}

	public Object pop()
	{
		return list.removeLast();
	}

	public Object peek()
	{
		return list.getLast();
	}

	public boolean empty()
	{
		return list.isEmpty();
	}
}
