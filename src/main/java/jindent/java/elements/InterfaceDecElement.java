/*
 * Describes an interface declaration as a tree node with fixed id 4 that holds its name, its
 * modifier and a nested flag. Unlike the class element, its text form ignores the formatting mode.
 */
package jindent.java.elements;

import jindent.formatter.Modifier;
import jindent.formatter.elements.ModifiedSourceElement;
import jindent.formatter.elements.NamedSourceElement;
import jindent.formatter.elements.NestedSourceElement;
import jindent.formatter.elements.SourceNode;

public class InterfaceDecElement extends SourceNode implements NestedSourceElement, ModifiedSourceElement, NamedSourceElement	{

	protected String interfaceName;
	protected Modifier modifier;
	/**
	 * Stays false until setNested(true) is called.
	 */
	protected boolean nested = false;
	
	public InterfaceDecElement()	{
		super(4);
	}
	
	public String getName()	{
		return interfaceName;
	}
	
	public void setName(String interfaceName)	{
		this.interfaceName = interfaceName;
	}
	
	public void setModifier(Modifier modifier)	{
		this.modifier = modifier;
	}
	
	public Modifier getModifier()	{
		return modifier;
	}
	
	public boolean isNested()	{
		return nested;
	}
	
	public void setNested(boolean nested)	{
		this.nested = nested;
	}
	
	public String toString()	{
		return new StringBuffer().
			append("interface ").append(interfaceName).toString();
	}
	
}
