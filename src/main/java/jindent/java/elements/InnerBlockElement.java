/*
 * A tree node with the fixed id 14 for an inner block, kept out of sorting.
 */
package jindent.java.elements;

import jindent.formatter.elements.SourceNode;

public class InnerBlockElement extends SourceNode	{

	public InnerBlockElement()	{
		super(14);
	}

	public boolean isSortable()	{
		return false;
	}	
	
	public String toString()	{
		return "InnerBlock { ... }";
	}
	
}
