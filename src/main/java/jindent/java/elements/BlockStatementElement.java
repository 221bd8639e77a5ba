/*
 * A tree node with the fixed id 15 for a block statement, kept out of sorting because isSortable
 * returns false.
 */
package jindent.java.elements;

import jindent.formatter.elements.SourceNode;

public class BlockStatementElement extends SourceNode {

	public BlockStatementElement()	{
		super(15);
	}

	public boolean isSortable()	{
		return false;
	}	
	
	public String toString()	{
		return "BlockStatment;";
	}
	
}
