/*
 * A leaf with no data that declares itself not sortable and prints as a fixed placeholder of
 * semicolons.
 */
package jindent.cpp.elements;

import jindent.formatter.elements.SourceLeaf;

/**
 * A run of consecutive semicolons.
 */
public class MultipleSemicolonsElement extends SourceLeaf	{

	public MultipleSemicolonsElement()	{
		super(16);
	}

	public boolean isSortable()	{
		return false;
	}

	public String toString()	{
		return ";;;...;;";
	}

}
