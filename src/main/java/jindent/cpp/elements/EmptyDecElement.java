/*
 * A leaf with no data of its own that declares itself not sortable.
 */
package jindent.cpp.elements;

import jindent.formatter.elements.SourceLeaf;

/**
 * An empty declaration.
 */
public class EmptyDecElement extends SourceLeaf	{

	public EmptyDecElement()	{
		super(18);
	}

	public boolean isSortable()	{
		return false;
	}

	public String toString()	{
		return "empty";
	}

}
